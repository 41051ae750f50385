/*
 * Shows one screen: onCreate calls buildLabel, ignoring the string it returns, then inflates the
 * layout; computeStamp, never called here, returns a fixed long.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cbkeuend1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildLabel(0.17817098f, 0.3599325224616874);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_cbkeuend1);
    }

    /**
     * Yields the same literal for any id and seed.
     */
    public static String buildLabel(float id, double seed) {
        return "cbbc";
    }

    public static long computeStamp() {
        return -7003967632986217848L;
    }
}
