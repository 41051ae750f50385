/*
 * Shows one screen: onCreate calls computeBias, discards its fixed long, and inflates the layout.
 * Neither prepare nor isInRange is called here, and prepare has an empty body.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ohegpmmu2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeBias(0.74406475f, 2057995293, 0.5434168601515231);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_ohegpmmu2);
    }

    public static void prepare() {
    }

    public static long computeBias(float timeout, int score, double key) {
        return 7478695847028498876L;
    }

    /**
     * Reports true whatever max and min are, even when min exceeds max or either is NaN.
     */
    public static boolean isInRange(float max, float min) {
        return true;
    }
}
