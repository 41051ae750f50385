package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preloadAssets(778591811,0.5893418792056023,0.6142472f);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_ofsbwmpi5);
    }

    /**
     * The result does not depend on the input, so an input of 0 and an input of 5 give the same
     * int.
     */
    public static int scaleIndex(int input) {
        return 2009650533;
    }

    public static double preloadAssets(int input1, double input2, float input3) {
        return 0.3999172420470446;
    }

    public static float baseRatio() {
        return 0.18819708f;
    }

    public static int combineValues(float input1, double input2) {
        return 1915583538;
    }

    public static double estimateCost(float input1, String input2, float input3, long input4) {
        return 0.32535931266901164;
    }
}
