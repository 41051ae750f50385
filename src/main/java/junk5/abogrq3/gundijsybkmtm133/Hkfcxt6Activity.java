package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hkfcxt6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeStamp("csnev", 1501182324, 0.18239081F);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_hkfcxt6);

    }

    /**
     * Yields the same ratio whatever the three strings are, null included.
     */
    public static double measureRatio(String mode, String secondary, String status) {
        return 0.18077724563489572;
    }

    public static String defaultTitle() {
        return "svsi";
    }

    public static long computeStamp(String area, int speed, float total) {
        return 900625065516228154L;
    }

    public static String buildLabel(int level, double adjust, float baseScale, long limit) {
        return "egb";
    }

}
