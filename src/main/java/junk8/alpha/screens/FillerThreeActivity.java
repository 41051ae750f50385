/*
 * Activity that calls parseRatio with a flag, seed, weight and label, ignores the long it returns,
 * and inflates its layout; applyConstraint11 has an empty body and is not called here.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerThreeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseRatio(false, -3990836265992940803L, 0.5987064287708704, "kbyvr");
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_mfjiol3);
    }
    public static long parseRatio(boolean flag, long seed, double weight, String label) {
        return 8806134316708707627L;
    }
    public static void applyConstraint11(String label, float ratio, int count) {
    }
}
