/*
 * Shows a single fixed layout on creation; getOffset returns a fixed long and isReady returns
 * false for every input.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(0.6706607254632687, -7656775969974804188L, 3407139315536554459L);
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_gjvhp4);
    }

    public static long getOffset(int count) {
        return -6320814720285876473L;
    }

    /**
     * Returns false even for a NaN value or equal first and second, because no parameter is read.
     */
    public static boolean isReady(double value, long first, long second) {
        return false;
    }

}
