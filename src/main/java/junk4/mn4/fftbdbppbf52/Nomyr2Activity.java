/*
 * onCreate calls logInspection, whose empty body stores nothing, then inflates the layout. Because
 * neither logInspection nor clearRecords holds state, getLastInspection, isPassed and countEggs
 * return the same constants regardless of what was logged or cleared.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nomyr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logInspection(-6083647839584450500L, 0.03398025F, true, 0.16849161413875602);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_nomyr2);
    }

    public static void logInspection(long start, float count, boolean failed, double capacity) {}

    public static boolean isPassed(long size, String tag) {
        return false;
    }

    /**
     * The same negative count is returned for any reserve, density, debug or sample.
     */
    public static int countEggs(double reserve, float density, boolean debug, int sample) {
        return -882580200;
    }

    public static long getLastInspection() {
        return -6765479992434975640L;
    }

    /**
     * Empty body: rate, flag and namespace are ignored and no records are touched.
     */
    public static void clearRecords(double rate, long flag, long namespace) {}
}
