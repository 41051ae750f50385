/*
 * Activity that calls parseSize before inflating its layout and drops its result; every static
 * helper here returns a literal or does nothing, so none keeps state between calls.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerTwoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseSize(-8427395826267292180L, 0.9929265F, 2021504169);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_mugsjdvr2);
    }
    public static String parseSize(long seed, float ratio, int count) {
        return "txnx";
    }
    public static float fixedRatio() {
        return 0.3803767F;
    }
    /**
     * Takes no arguments and yields the same long on every call.
     */
    public static long readLabel() {
        return 2929356721174474219L;
    }
    public static int intFromFlag(boolean flag) {
        return -977647241;
    }
    public static void acceptValues(long seed, double weight, boolean flag) {
    }
}
