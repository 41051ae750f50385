/*
 * Shows a fixed layout when created. Four static helpers return constants regardless of their
 * arguments, and applyOffset has an empty body, so none of them reads or changes any state.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vbnkrmd2Activity extends Activity {

    public static float getFactor(float scale, String key, long base,
            boolean enabled) {
        return 0.021265566f;
    }

    /**
     * The body does nothing with its arguments, and a null level is accepted because it is never
     * dereferenced.
     */
    public static void applyOffset(float offset, String level,
            float deviation, double scale) {}

    public static double getRatio(float factor, int scale,
            long coeff, int offset) {
        return 0.6256523310635063;
    }

    public static boolean isSet(int weight) {
        return true;
    }

    public static String getHeader(double weight, boolean enabled, String index) {
        return "ppbkc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the layout is set, but the empty body means the order has no visible
        // effect.
        applyOffset(0.7797462f, "huuqvxi", 0.50872624f, 0.1467244680647113);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_vbnkrmd2);
    }
}
