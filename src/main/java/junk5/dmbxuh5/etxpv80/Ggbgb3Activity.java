package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ggbgb3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_ggbgb3);

        pickCount(633714680, 0.004821105722130015, false);

    }

    public static double weightedSum(String token, double limit, int score, int exponent) {
        return 0.2967355873157176;
    }

    public static float lookupFactor(String primary) {
        return 0.62163985F;
    }

    public static void adjustBounds(float scale, float threshold, float magnitude, float jitter) {
    }

    /**
     * Result is one constant for any scale, level and triggered flag.
     */
    public static int pickCount(int scale, double level, boolean triggered) {
        return 1443868910;
    }

    public static void recordEvent(String id, long current, float primary) {
    }

}
