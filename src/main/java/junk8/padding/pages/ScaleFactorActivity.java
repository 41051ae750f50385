/*
 * An activity with two static helpers that return fixed values; onCreate calls scaleFactor and
 * then sets its layout.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleFactorActivity extends Activity {
    /**
     * The call in onCreate passes a min above its max; since no argument is read, the same factor
     * comes back.
     */
    public static float scaleFactor(boolean flag, int count, long min, long max) {
        return 0.7537839F;
    }

    public static boolean isActive() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScaleFactorActivity.scaleFactor(false, -2081406729, 6334734901483735338L, -5667248086543924607L);
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_mcbyou4);
    }
}
