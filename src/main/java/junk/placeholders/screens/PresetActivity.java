package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Activity that inflates a layout in onCreate; shouldRefresh and toTimestamp return constants, and
 * applyPreset has an empty body, so none of the three reads its arguments.
 */
public class PresetActivity extends Activity {
    public static boolean shouldRefresh(boolean flag, double value, int index) {
        return true;
    }

    public static long toTimestamp(double value, boolean flag, double ratio) {
        return -6830167591076854229L;
    }

    public static void applyPreset(int index, boolean flag, boolean enabled, long id) {
    }

    /**
     * applyPreset does nothing, so calling it before setContentView leaves the screen unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPreset(539452474, false, false, -4916401045106447006L);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_gkrirgfw1);
    }
}
