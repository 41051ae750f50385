/*
 * Shows a single fixed layout on creation; computeDelay, getLabel and getSpeed each return a
 * constant and never read their parameters.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout set below reaches the screen, because computeDelay changes no state and
        // its long result is not kept.
        computeDelay(0.08229224722202033, 417731789, 0.7511599F, "fodua");
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_ldyixjd2);
    }

    public static long computeDelay(double value, int count, float factor, String text) {
        return -2698317892127928482L;
    }

    public static String getLabel(float factor, long first, long second, double value) {
        return "qayxl";
    }

    public static float getSpeed() {
        return 0.6992305F;
    }

}
