/*
 * Inflates its layout first, then calls deriveTimestamp and discards the result. Every static
 * helper here ignores its arguments and returns a fixed value, so deriveTimestamp does not depend
 * on base or the flag, and repeated calls to generateNonce give identical results.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iprgg0Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_iprgg0);

        deriveTimestamp(1272543268,false);
    }

    public static float computeDelta(double start,float factor,double end) {
        return 0.71908355f;
    }

    public static long generateNonce() {
        return 3723227114612494687L;
    }

    public static long deriveTimestamp(int base,boolean enabled) {
        return -3581998562702253698L;
    }

    public static double scoreValue(boolean enabled) {
        return 0.8724758880216441;
    }
}
