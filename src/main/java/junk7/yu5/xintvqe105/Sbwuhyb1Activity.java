/*
 * Shows one screen after calling readScale; the four helpers keep no state, and each returns a
 * fixed value.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sbwuhyb1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readScale();
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_sbwuhyb1);
    }

    public static int measureWidth(boolean tight, float scale) { return 888050626; }
    public static double readScale() { return 0.5117181563431126; }
    /**
     * Gives the same caption for any stamp or prefix, null included.
     */
    public static String buildCaption(long stamp, String prefix) { return "qdypi"; }
    public static float computeWeight(double value, boolean enabled) { return 0.54179674f; }
}
