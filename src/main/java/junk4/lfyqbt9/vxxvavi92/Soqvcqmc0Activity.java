/*
 * Shows a screen after calling isSupplied, whose result is dropped. logEvent has an empty body and
 * records nothing, and the price, discount and vendor helpers return constants regardless of their
 * arguments, so no value flows between methods.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Soqvcqmc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSupplied(0.7653302798010659, 3104171985831076768L, true, 0.10372801610924698);

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_soqvcqmc0);
    }

    /**
     * Neither code nor value is stored or output.
     */
    public static void logEvent(String code, long value) {}

    /**
     * Returns true for any reserve, required, available and threshold, even when available is
     * false.
     */
    public static boolean isSupplied(double reserve, long required, boolean available, double threshold) {
        return true;
    }

    public static String getVendor() {
        return "feqxc";
    }

    public static float getPrice(double inflation, double rate) {
        return 0.782106F;
    }

    public static float getDiscount(float demand, double base) {
        return 0.71694714F;
    }
}
