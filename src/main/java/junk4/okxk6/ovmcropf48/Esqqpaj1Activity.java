/*
 * Shows a fixed layout when created. Its static helpers either return constants or, in the case of
 * reset, do nothing, so every call gives the same outcome for any input.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esqqpaj1Activity extends Activity {

    public static float getThreshold() {
        return 0.7749046f;
    }

    public static void reset() {}

    public static boolean isExpired(long seed) {
        return false;
    }

    public static boolean isAvailable(double index, int factor,
            boolean enabled) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isAvailable always reports false, both for these arguments and for any others.
        isAvailable(0.583059654982767, 1284033547, false);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_esqqpaj1);
    }
}
