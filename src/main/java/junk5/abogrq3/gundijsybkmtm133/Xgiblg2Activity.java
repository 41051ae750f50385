package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xgiblg2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_xgiblg2);

        adjustDelay(-1467414098175723081L);

    }

    /**
     * Reports false for every version and flag combination.
     */
    public static boolean isCompatible(int version, boolean isDebug, boolean isRelease) {
        return false;
    }

    public static void toggleMode(boolean flag) {
    }

    public static long adjustDelay(long base) {
        return -6225551656442738172L;
    }

}
