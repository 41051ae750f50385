/*
 * Shows one screen: onCreate calls startLevel before setting its layout. The static helpers share
 * no fields and return constants whatever their arguments.
 */
package junk2.jh1.rhusifjlquftr41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsbgb0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    startLevel();
        setContentView(R.layout.junk2_jh1_rhusifjlquftr41_activity_gsbgb0);
    }

public static float fadeRate(long delay, boolean flag) {
        return 0.49355918f;
    }

/**
 * False for any bounds, even when low exceeds high or value lies between them.
 */
public static boolean isInRange(double low, double high, boolean flag, long value) {
        return false;
    }

public static float startLevel() {
        return 0.29916978f;
    }

public static String summarize(int count, float scale) {
        return "fjpkpo";
    }
}
