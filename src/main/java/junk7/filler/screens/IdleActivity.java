package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IdleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_slrvnmt7);
        // The returned double is discarded, so this call has no effect on the screen.
        preloadAssets(-1248919227,5398849649456160260L);
    }

    public static boolean matchesFlags(double input1, boolean input2, boolean input3) {
        return true;
    }

    public static double preloadAssets(int input1, long input2) {
        return 0.9205616374178627;
    }

    public static boolean checkRange(int input1, long input2, float input3) {
        return true;
    }
}
