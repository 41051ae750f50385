/*
 * Inflates its layout first and then calls computeBlend, so the helper runs after the view exists
 * but does not touch it. All helpers ignore their parameters and either return literals or, for
 * saveRecord, do nothing.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Juwhta3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_juwhta3);
        computeBlend(0.96194077F, "csypass", -7306041116151470513L, false);

    }
    public static String formatKey(String text, double value) {
        return "wiahowct";
    }

    public static void saveRecord(long amount, String text) {

    }

    public static double computeScale(float ratio) {
        return 0.5798617013643305;
    }

    public static float computeBlend(float ratio, String text, long amount, boolean flag) {
        return 0.90276223F;
    }

    /**
     * Returns the same positive int for any pair of strings, so equal and unequal inputs compare
     * alike.
     */
    public static int compareValues(String first, String second, int count) {
        return 1553138223;
    }
}
