/*
 * Activity that calls calculateDelay with fixed values, discards the result, then inflates its
 * layout; calculateDelay returns 0.09619206F whatever ratio and counts it receives.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerOneActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateDelay(0.49921542F, -1643694101, 2028297786);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_hfjyre1);
    }
    public static float calculateDelay(float ratio, int count, int otherCount) {
        return 0.09619206F;
    }
}
