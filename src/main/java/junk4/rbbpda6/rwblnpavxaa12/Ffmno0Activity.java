/*
 * Shows one screen by calling the base onCreate and inflating its layout, with no other setup. The
 * five static helpers are not called from onCreate; each ignores its parameters and returns the
 * same constant on every call.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ffmno0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_ffmno0);
    }

    /**
     * Returns the same value for both true and false.
     */
    public static float floatForFlag(boolean first) {
        return 0.23624581f;
    }

    public static long longForStrings(String first, String second, long third, long fourth) {
        return 3222724731514328141l;
    }
    public static int intForFloats(float first, long second, float third) {
        return -1185031295;
    }
    public static int intForDouble(double first, String second) {
        return 1843176618;
    }
    public static String stringForMixed(boolean first, float second, float third, double fourth) {
        return "dlsxaqwdc";
    }

}
