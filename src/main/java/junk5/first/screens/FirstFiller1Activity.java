/*
 * Shows a single fixed layout on creation; each static helper returns one constant whatever flag,
 * count, value or text it is given.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before the layout is set.
        super.onCreate(savedInstanceState);
        getSize(true);
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_bjetcqfl1);
    }

    public static double getWeight(boolean flag) {
        return 0.5292251571926962;
    }

    /**
     * The flag is never read, so true and false give the same int.
     */
    public static int getSize(boolean flag) {
        return 725119579;
    }

    public static float computeScale(long value, int count, String text, boolean flag) {
        return 0.34243715F;
    }

}
