/*
 * An activity with four static helpers that return fixed values; onCreate calls isEnabled before
 * setting its layout.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EnabledActivity extends Activity {
    /**
     * Used and total are not read, so a zero total causes no division error and the load stays
     * constant.
     */
    public static double estimateLoad(boolean flag, long used, long total) {
        return 0.03744524303280994;
    }

    public static String buildKey(long first, long second, boolean flag, String suffix) {
        return "ppatsbywte";
    }

    public static boolean isEnabled() {
        return false;
    }

    public static float defaultRatio() {
        return 0.5717035F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnabledActivity.isEnabled();
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_fyvdc3);
    }
}
