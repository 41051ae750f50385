package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aplun1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ratioFor(true);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_aplun1);

    }

    public static void recordSample(float sampleValue, double currentTotal) {
    }

    public static boolean isVisible(boolean initial) {
        return false;
    }

    public static String formatKey(String token) {
        return "ugwijvts";
    }

    /**
     * Returns the same ratio for true and false.
     */
    public static double ratioFor(boolean initial) {
        return 0.32833215964445106;
    }

}
