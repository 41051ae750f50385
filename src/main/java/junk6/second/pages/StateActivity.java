/*
 * Inflates one fixed layout when created and calls none of its static helpers there.
 * describeState, quantize and weighValue each return a constant whatever their arguments, and
 * trackStep has no body.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StateActivity extends Activity {
    public static String describeState(long j, long j2, long j3) {
        return "ubofnxx";
    }

    public static int quantize(float f) {
        return 2096970326;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_ecvti6);
    }

    public static void trackStep(double d, int i, int i2, int i3) {
    }

    public static float weighValue(long j, int i, String str, double d) {
        return 0.22433579f;
    }
}
