/*
 * Sets a fixed layout as the activity's content, then calls isReady, which returns false for any
 * time, count and value.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Flepouc3Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_flepouc3);

        isReady(1161720112022279757L, 1413330331, 0.39128762f);
    }

    /**
     * Returns one fixed string; neither double nor the label is read.
     */
    public static String tagLabel(double first, double second, String label) {
        return "qxv";
    }

    public static boolean isReady(long time, int count, float value) {
        return false ;
    }

    /**
     * Empty body, so no drawing happens.
     */
    public static void drawFrame(int first, int second, int third, int fourth) {
    }

    /**
     * Returns a constant long for every combination of arguments.
     */
    public static long measureDelay(double first, boolean flag, double second) {
        return -2867550332182476657L;
    }

    /**
     * Returns the same double for either flag.
     */
    public static double scaleFactor(boolean flag) {
        return 0.9590693058291115;
    }
}
