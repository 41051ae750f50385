/*
 * Shows one fixed layout when created, first calling buildKey and discarding its result. Every
 * static helper returns a constant that does not depend on its arguments, and no fields link them.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class KeyActivity extends Activity {
    public static float adjustGain(float f, float f2, String str, float f3) {
        return 0.32803482f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned key is dropped, so this call has no effect on the view set next.
        buildKey(-2956218012480404510L, "yacy", true);
        setContentView(R.layout.junk6_jjdpft8_qqpipiypddxf95_activity_pbmbnak4);
    }

    public static long buildKey(long j, String str, boolean z) {
        return 3042012788756426307L;
    }

    public static long hashPair(int i, int i2) {
        return -2947070382621911596L;
    }

    public static int pickIndex(double d, float f) {
        return 1163544501;
    }

    public static double readRate() {
        return 0.14714589730395788d;
    }
}
