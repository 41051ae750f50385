/*
 * Activity that calls sampleRate, discards its result and then sets its layout. The static helpers
 * share no mutable state: describeMode returns PAL_1 for any mode and strength, and readGain,
 * makeKey, isEnabled and sampleRate each return a fixed value.
 */
package junk1.gadrv1.daddgaynywimqy136;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yohauppc2Activity extends Activity {
    private static final String PAL_1 = "evmkil";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        sampleRate();
        setContentView(R.layout.junk1_gadrv1_daddgaynywimqy136_activity_yohauppc2);
    }

    public static float readGain() {
        return 0.16010118F;
    }

    /**
     * The same key comes back for any pair of longs, so distinct x and y never give distinct keys.
     */
    public static String makeKey(long x, long y) {
        return "hwrpp";
    }

    public static boolean isEnabled(long gate) {
        return true;
    }

    public static double sampleRate() {
        return 0.12792653253700137;
    }

    public static String describeMode(int mode, float strength) {
        return PAL_1;
    }

}
