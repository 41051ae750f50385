/*
 * Shows a single fixed layout on creation; the five static helpers keep no state and each returns
 * its own constant.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaption();
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_tgasp5);
    }

    public static String getCaption() {
        return "yjrnadeh";
    }

    public static double getRatio() {
        return 0.04649465211667214;
    }

    /**
     * Neither argument is read, so joinText returns the same string for null, empty or any other
     * first and second.
     */
    public static String joinText(String first, String second) {
        return "psqicrjqyx";
    }

    public static float computeLevel(double value, String first, String second, long count) {
        return 0.14732826F;
    }

    public static double getFactor() {
        return 0.6741435124086607;
    }

}
