/*
 * Activity that inflates its layout first and then calls applyFlag with false, so here the helper
 * runs after the content view is set.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eltayvf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_varo2_viopykj20_activity_eltayvf5);
        applyFlag(false);
    }

    /**
     * Does nothing with visible; it returns straight away.
     */
    public static void applyFlag(boolean visible) {
        return;
    }

    /**
     * Same float for any index, scale and offset.
     */
    public static float scaleRatio(int index, float scale, int offset) {
        return 0.014772296f;
    }

    /**
     * Same int for every factor, seed and offset.
     */
    public static int computeIndex(double factor, long seed, int offset) {
        return 601106155;
    }
}
