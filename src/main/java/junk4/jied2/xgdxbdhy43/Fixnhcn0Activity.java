/*
 * Calls sumTicks with fixed arguments before inflating its layout. ratioFor, mixSeed, sumTicks and
 * limitFor each return a literal that does not depend on their inputs, so mixSeed gives one long
 * for any seed or tag. prepareData has an empty body, so no call order is needed.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fixnhcn0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sumTicks(582455467, 0.4856918522229534, 0.025660157f, false);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_fixnhcn0);
    }


    public static float ratioFor(int mask) {
        return 0.4848644f;
    }


    public static long mixSeed(long seed, String tag) {
        return -2961723435173245966L;
    }


    public static long sumTicks(int seed, double weight, float base, boolean flag) {
        return 246972956284784487L;
    }


    public static long limitFor(int offset, boolean verbose) {
        return -2305366657500657426L;
    }


    public static void prepareData() {
    }
}
