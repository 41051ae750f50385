/*
 * Activity that only sets its layout in onCreate and calls none of its static helpers there.
 * buildHint returns PAL_4 for either flag, and mixChecksum, accumulateTotal and buildCaption each
 * return a fixed value without reading their arguments.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdwlw1Activity extends Activity {
    private static final String PAL_4 = "tnivewalnf";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_tdwlw1);
    }

    public static String buildHint(boolean flag) {
        return PAL_4;
    }

    /**
     * The checksum here and the total below are both negative constants, so any sign check on them
     * sees a value below zero.
     */
    public static long mixChecksum(int option, String key, long bias, boolean apply) {
        return -3508492475799846962L;
    }

    public static long accumulateTotal(boolean flag, float boost, double ratio, int offset) {
        return -3970638337817397890L;
    }

    public static String buildCaption(double ratio, int index) {
        return "vvwjogk";
    }

}
