/*
 * On creation, calls parseWeight, whose fixed double result does not depend on the string passed
 * and is discarded, then sets one fixed layout. The remaining helpers also return constants
 * regardless of input, with checkFlags always giving false.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WeightParseActivity extends Activity {
    public static float sampleOffset(double d, boolean z, boolean z2) {
        return 0.42887306f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseWeight("rpnapgex");
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_slxlwkn4);
    }

    public static boolean checkFlags(boolean z, boolean z2) {
        return false;
    }

    public static double defaultOffset() {
        return 0.293322761250256d;
    }

    public static String buildLabel(String str, double d, double d2) {
        return "cevtp";
    }

    public static double parseWeight(String str) {
        return 0.16131768187879736d;
    }
}
