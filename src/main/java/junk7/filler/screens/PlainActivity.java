package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_hjywpqoev2);
    }

    public static double preloadAssets(float input1, long input2, double input3) {
        return 0.8172026140855476;
    }

    /**
     * Returns the same long constant for every input, including a null string.
     */
    public static long computeStamp(long input1, double input2, float input3, String input4) {
        return 5510122962837251075L;
    }
}
