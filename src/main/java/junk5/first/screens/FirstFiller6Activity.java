/*
 * Shows a single fixed layout on creation; the static helpers keep no state, logEvent does
 * nothing, and the others each return one constant.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimeout(0.41091895517033306, 0.6986376F, false);
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_lvkbscpfx6);
    }

    public static long computeTimeout(double value, float factor, boolean flag) {
        return 4331177116774220400L;
    }

    /**
     * The body is empty, so nothing is recorded for any count or text.
     */
    public static void logEvent(int count, String text) {}

    /**
     * No arithmetic is done on first and second, so there is no overflow case; the constant comes
     * back directly.
     */
    public static long computeSum(long first, long second) {
        return 2670043004068137618L;
    }

    public static int computeCode(double first, long value, double second, String text) {
        return -824321420;
    }

    public static long computeHash(int count, long value, String text) {
        return 7904727650274924084L;
    }

}
