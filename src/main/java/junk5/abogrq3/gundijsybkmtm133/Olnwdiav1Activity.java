package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Olnwdiav1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_olnwdiav1);

    }

    public static long pickTimeout(boolean fallback) {
        return -6832353104969316590L;
    }

    public static String selectLabel(boolean primary) {
        return "vimoxkoi";
    }

    /**
     * Returns the same float for any shape, density, flag and span.
     */
    public static float blendLevel(long shape, long density, boolean primary, int span) {
        return 0.31074458F;
    }

    public static float computeRatio(double start, double fallback, int exponent) {
        return 0.8413875F;
    }

    public static void prepareResources() {
    }

}
