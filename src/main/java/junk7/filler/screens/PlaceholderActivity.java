package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlaceholderActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preloadAssets(5562243259984862223L,0.553615f,554945546,true);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_pkooplw4);
    }

    /**
     * Has an empty body, so nothing passed here is kept or can be read back by the other helpers.
     */
    public static void storeEntry(float input1, double input2, String input3, long input4) {
    }

    public static String buildTag(long input1, float input2, float input3, double input4) {
        return "ecb";
    }

    public static void preloadAssets(long input1, float input2, int input3, boolean input4) {
    }

    public static boolean isExpired(boolean input1, long input2) {
        return false;
    }

    public static void recordValue(double input1, String input2, float input3) {
    }
}
