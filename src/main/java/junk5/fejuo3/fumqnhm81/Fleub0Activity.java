package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fleub0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyThreshold(0.4637384289513379);

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_fleub0);

    }

    public static float estimateWeight(double limit, long initial, String expected, double factor) {
        return 0.24965441F;
    }

    /**
     * Returns one fixed negative long for any data, threshold and identifier.
     */
    public static long computeDeadline(float data, long threshold, String identifier) {
        return -5798834060634836883L;
    }

    public static void applyThreshold(double weight) {
    }

}
