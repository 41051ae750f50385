/*
 * Shows a single fixed layout on creation; isEnabled always returns true and the other static
 * helpers each return a constant, ignoring their arguments.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class SecondFiller2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeOffset reads neither string nor the long, so its fixed float result is the same
        // however these arguments change.
        computeOffset(0.93699086F, "nsjukvlph", 5197183741425310359L, "cst");
        setContentView(R.layout.junk5_nrb5_gjkatyvvlhlq4_activity_vntur2);
    }

    public static float getAlpha(long value) {
        return 0.3269173F;
    }

    /**
     * Returns true for every input, including null strings, since no parameter is examined.
     */
    public static boolean isEnabled(String first, long value, boolean flag, String second) {
        return true;
    }

    public static double computeGain(float factor, double value) {
        return 0.5728526180833899;
    }

    public static float computeOffset(float factor, String first, long value, String second) {
        return 0.11989057F;
    }

}
