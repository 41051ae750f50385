package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jtdofvjoh6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultSeed();

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_jtdofvjoh6);

    }

    public static long defaultSeed() {
        return 7731395520261822345L;
    }

    public static String formatHeader(boolean initial, String token, float limit, boolean primary) {
        return "bdvnnk";
    }

    /**
     * Yields the same negative int for any base and secondary, null included.
     */
    public static int findOffset(float base, String secondary) {
        return -350358832;
    }

    public static float scaleOf(double magnitude) {
        return 0.13544571F;
    }

    public static long tallyCount(double flag, int limit, String label) {
        return 2673822568080084557L;
    }

}
