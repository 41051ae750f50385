/*
 * Android screen that calls sumRatios before inflating its layout; the four static helpers each
 * return a fixed string, float or long and read none of their parameters, so they share no state.
 */
package junk6.bkc9.fftbl118;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Unvsqeh4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long result is discarded before setContentView runs.
        sumRatios(0.8307181939333107, 0.691600301267877);
        setContentView(R.layout.junk6_bkc9_fftbl118_activity_unvsqeh4);
    }


    public static String buildTitle(int day, int count, float ratio, String keyword) {
        return "ghxgoprehw";
    }

    public static String formatRegion(float speedFactor, double zoomValue, boolean ok) {
        return "gomekcievx";
    }

    public static float estimateWeight(int zoomValue, boolean success, String mode, int limit) {
        return 0.5181293f;
    }

    public static long sumRatios(double rate, double k) {
        return 4889111120910992075L;
    }
}
