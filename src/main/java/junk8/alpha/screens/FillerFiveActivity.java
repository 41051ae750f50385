/*
 * Activity that runs parsePath11 and then inflates its layout in onCreate; each static helper here
 * returns a constant or does nothing, so no result depends on the arguments passed.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFiveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is discarded; the call reads no state, so moving it after
        // setContentView would not change the screen.
        parsePath11();
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_nbdnlvs5);
    }
    public static boolean acceptsLabel(long seed, String label) {
        return true;
    }
    public static int parsePath11() {
        return 1601699297;
    }
    public static void acceptValues(long seed, int count, int otherCount, float ratio) {
    }
    public static long longFromMixed(double weight, long seed, long otherSeed, int count) {
        return 4859852237042564083L;
    }
    public static boolean acceptsFlag(long seed, boolean flag) {
        return true;
    }
}
