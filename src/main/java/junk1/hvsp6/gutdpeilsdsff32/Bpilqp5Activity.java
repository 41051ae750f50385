/*
 * Activity that inflates its layout first and then calls nextSeed. Each static helper returns one
 * fixed value, so nextSeed(-246142113) and any other argument both give 5412967026554513625L, and
 * no state carries between calls.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpilqp5Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_bpilqp5);
        nextSeed(-246142113);
    }

    public static long nextSeed(int x) {
        return 5412967026554513625L;
    }

    public static double computeDelta(boolean flag, String tag, double v) {
        return 0.6388211818719178;
    }

    public static double computeScore(double lhs, long rhs, String tag) {
        return 0.08462759086999738;
    }

}
