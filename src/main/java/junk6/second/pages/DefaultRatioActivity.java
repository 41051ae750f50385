/*
 * Calls defaultRatio before inflating one fixed layout and discards its result. mixSeed and
 * interpolate return constants regardless of input, flushQueue has no body, and the class stores
 * nothing between calls.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DefaultRatioActivity extends Activity {
    public static long mixSeed(long j, double d) {
        return -1884251394980426929L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultRatio();
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_vsdhhcw5);
    }

    public static double defaultRatio() {
        return 0.690754130582868d;
    }

    public static void flushQueue(boolean z, boolean z2) {
    }

    public static double interpolate(float f, float f2, double d, long j) {
        return 0.6535784627806123d;
    }
}
