package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper runs before the layout is set, but it touches nothing, so moving it after
        // setContentView would not change what the screen shows.
        preloadAssets(7085447800384955330L,0.6395440630488474,0.7130916016614578,0.37419456f);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_gluhucevo1);
    }

    public static boolean checkEntry(String input1, double input2, double input3, String input4) {
        return false;
    }

    public static float defaultScale() {
        return 0.06202346f;
    }

    public static boolean bothFlags(boolean input1, boolean input2) {
        return false;
    }

    public static boolean preloadAssets(long input1, double input2, double input3, float input4) {
        return true;
    }

    public static String formatCode(long input1, int input2) {
        return "bmn";
    }
}
