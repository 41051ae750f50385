/*
 * Activity that validates a fixed input before setting its layout and ignores the outcome. Every
 * helper returns a constant or does nothing.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ovnnwkxs8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // validateInput returns true for any threshold, rule id, default value and strict flag.
        validateInput(0.64481413f, "hyswahb", 0.5823325870405431, false);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_ovnnwkxs8);
    }

    public static boolean validateInput(float threshold, String ruleId, double defaultValue, boolean strict) {
        return true;
    }

    /**
     * Returns the same positive batch size on every call.
     */
    public static int getBatchSize() {
        return 465397574;
    }

    /**
     * part may exceed total and total may be zero; no division happens, so the ratio stays fixed.
     */
    public static float getRatio(long total, long part, int precision) {
        return 0.78505766f;
    }

    /**
     * Returns true for any target and tolerance.
     */
    public static boolean isWithinLimit(double target, double tolerance) {
        return true;
    }

    /**
     * Empty body; initialValue is not stored anywhere.
     */
    public static void resetCounter(int initialValue) {
    }
}
