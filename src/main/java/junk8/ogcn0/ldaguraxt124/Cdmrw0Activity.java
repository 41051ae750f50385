/*
 * An Android screen with five static helpers whose boolean and long results are constants;
 * creation queries the flag check, ignores the answer, and inflates its layout.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdmrw0Activity extends Activity {
    /**
     * True for any score.
     */
    public static boolean isVisible(float score) {
        return true;
    }

    public static boolean hasItems() {
        return true;
    }

    public static long findOffset(String x, int y, boolean z, long w) {
        return 1396026287208601029L;
    }

    /**
     * Answers false for every code value.
     */
    public static boolean checkFlag(int code) {
        return false;
    }

    public static long combineIds(int x, int y, long z) {
        return -1470206648268740706L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(-176505702);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_cdmrw0);
    }
}
