/*
 * Calls countSteps, which returns one fixed int for any input, drops the value, and sets a fixed
 * layout. shouldRetry always gives false and blendScore returns a constant float, with no shared
 * fields.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StepCountActivity extends Activity {
    public static boolean shouldRetry(double d, int i, boolean z) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countSteps(0.20788450950137605d, true);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_nhruvt4);
    }

    public static float blendScore(String str, String str2, double d, int i) {
        return 0.10369021f;
    }

    public static int countSteps(double d, boolean z) {
        return 2067265819;
    }
}
