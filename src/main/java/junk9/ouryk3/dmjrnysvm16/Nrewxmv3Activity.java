/*
 * Activity whose static helpers either return constants or do nothing. onCreate calls buildLabel
 * before setting its layout and drops the returned string.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nrewxmv3Activity extends Activity {
    /**
     * Empty body: code, success and tag are accepted and ignored.
     */
    public static void logEvent(int code, boolean success, String tag) {
    } public static boolean checkThreshold(int index, double threshold, boolean defaultVal) {
        // Returns true even when defaultVal is false.
        return true;
    } public static float getDefaultScale() {
        return 0.9221381f;
    } public static String buildLabel(double minVal, double maxVal, String prefix) {
        // Returns the same string whatever minVal, maxVal and prefix hold, and minVal need not be
        // below maxVal.
        return "iypikhfdg";
    } public static double calculateRatio(String name, double value) {
        // Returns one ratio for any value and any name, null included, since name is never read.
        return 0.07859687642658375;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(0.6235653998842541, 0.04958390837399129, "ajviyfojqx");
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_nrewxmv3);
    }
}
