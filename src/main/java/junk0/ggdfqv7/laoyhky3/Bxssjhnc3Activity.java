/*
 * Inflates one layout when the activity is created and then calls computeTimestamp. The static
 * helpers ignore every argument and return fixed literals, so they hold no state and their results
 * never vary.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxssjhnc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_bxssjhnc3);
        // Called after the layout is set, and the returned long is not kept.
        computeTimestamp(0.9080289962495898);

    }
    public static boolean validateInput(int count, String first, String second, String third) {
        return false;
    }

    public static String getLabel(float ratio) {
        return "ceheufua";
    }

    public static int computeScore(float ratio, double value, int count, String text) {
        return -694549396;
    }

    public static boolean isEnabled(float ratio, String text) {
        return true;
    }

    public static long computeTimestamp(double value) {
        return 2033219291760660518L;
    }
}
