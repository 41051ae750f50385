/*
 * An Android screen with four static helpers that return fixed values without reading their
 * arguments; creation calls the path builder with sample inputs, drops its string, and inflates
 * the layout.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Caiaacoms4Activity extends Activity {
    public static String buildPath(double pitch, String region, double latitude) {
        return "tnwty";
    }

    public static float scaleFactor(float x, long y, int age) {
        return 0.78581685f;
    }

    public static double calcAngle(int width, int height) {
        return 0.31245190438015846;
    }

    /**
     * Returns the same hash for any four strings, null ones included.
     */
    public static long hashParts(String a, String b, String c, String d) {
        return -139225517726750454L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildPath(0.5360616896305591, "nep", 0.08140111627986191);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_caiaacoms4);
    }
}
