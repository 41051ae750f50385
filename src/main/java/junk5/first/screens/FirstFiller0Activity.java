/*
 * Shows a single fixed layout when the activity is created; the static helpers ignore every
 * argument and each returns the same constant on every call.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeCount returns a constant and changes no state, so this call has no effect on what
        // the screen shows.
        computeCount(0.33120869663184416, 0.5048264484408518, "aqc");
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_mtgpeb0);
    }

    public static int computeIndex(int count, long first, long second) {
        return 1585547372;
    }

    public static int computeCount(double first, double second, String text) {
        return -294991020;
    }

    public static String getName(float factor) {
        return "uqyacjrqq";
    }

}
