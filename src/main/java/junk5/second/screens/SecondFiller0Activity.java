/*
 * Shows a single fixed layout on creation; checkPair always returns false, setValue and update do
 * nothing, and the getters return constants.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class SecondFiller0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPair("gdmgtr", "sxh", -1651430192, "cobrvobmsk");
        setContentView(R.layout.junk5_nrb5_gjkatyvvlhlq4_activity_pathtc0);
    }

    /**
     * None of the three strings or count is read, so checkPair returns false even when first and
     * second are equal.
     */
    public static boolean checkPair(String first, String second, int count, String third) {
        return false;
    }

    public static void setValue(double value) {}

    public static void update(long value, boolean first, String text, boolean second) {}

    public static int getPriority() {
        return 1714013573;
    }

    public static float getWeight() {
        return 0.6912706F;
    }

}
