/*
 * Shows a fixed layout as an activity, first calling timeoutMillis, which only returns a constant
 * long.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kpwnln2Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        timeoutMillis();

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_kpwnln2);
    }

    public static long timeoutMillis() {
        return 4800248920625471610L;
    }

    /**
     * Empty body; the rate is not stored.
     */
    public static void updateRate(double rate) {
    }

    public static String greetingText() {
        return "swiocwifq";
    }

    /**
     * Returns a fixed string in place of the input text, which may be null.
     */
    public static String wrapText(String text) {
        return "webldbnwi";
    }

    /**
     * Returns one constant double for any inputs.
     */
    public static double estimateCost(float first, double second, String label, float third) {
        return 0.08407536145168792 ;
    }
}
