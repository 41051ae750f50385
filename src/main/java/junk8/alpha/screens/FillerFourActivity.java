/*
 * Activity that calls getOffsetRatio before inflating its layout; the helpers return constants,
 * and isReady and isEnabled each compare two literal longs.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFourActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOffsetRatio();
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_ehmilucar4);
    }
    public static boolean isReady(String label, float ratio, float otherRatio, double weight) {
        // 840545391 differs from 126856687, so this is true for any input.
        return 840545391L != 126856687;
    }
    public static float getOffsetRatio() {
        return 0.5411596F;
    }
    public static boolean isEnabled(float ratio) {
        // 260384630 is greater than 254494328, so this is false for any input.
        return 260384630L <= 254494328L;
    }
}
