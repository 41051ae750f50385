/*
 * Displays a fixed layout when created and calls only sampleRate beforehand; each of the five
 * static helpers returns a constant without reading its arguments, so calling them in any order
 * gives the same results.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bsfhk4Activity extends Activity {
public static long deriveToken(boolean a, double b, boolean c, float d) { return 7678234961217978063L; }
/**
 * Returns one int for every string, so all keys, null included, map to the same value.
 */
public static int hashKey(String s) { return 165780646; }
public static float joinParts(String a, String b) { return 0.67923075f; }
public static float sampleRate(int a) { return 0.47888762f; }
public static int countUnits(boolean a, long b, long c) { return 1324458218; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sampleRate(1279910786);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_bsfhk4);
    }
}
