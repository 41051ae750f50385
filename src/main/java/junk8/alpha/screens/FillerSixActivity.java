/*
 * Activity that passes two fixed labels and a ratio to decodeToken4, discards the returned string,
 * then inflates its layout; each helper returns a constant or has an empty body.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerSixActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decodeToken4("dvot", "lust", 0.20271057F);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_wsuuiyy6);
    }
    public static String labelFromSeeds(long seed, long otherSeed, long thirdSeed) {
        return "kupnks";
    }
    public static long fixedSeed() {
        return 2014359011380352773L;
    }
    public static boolean notifyUser(long seed, float ratio, String label) {
        return false;
    }
    /**
     * Returns the same literal for any labels or ratio, null labels included, since no argument is
     * read.
     */
    public static String decodeToken4(String label, String otherLabel, float ratio) {
        return "vganae";
    }
    public static void acceptValues(long seed, double weight, boolean flag, boolean otherFlag) {
    }
}
