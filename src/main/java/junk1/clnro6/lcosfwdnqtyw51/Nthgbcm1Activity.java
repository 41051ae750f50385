/*
 * Sets its layout first and only then builds a name through buildName; the static helpers either
 * do nothing or return constants.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nthgbcm1Activity extends Activity {

    /**
     * The body is empty, so calls with any counts or score have no effect.
     */
    public static void recordEvent(int count, int offset, long score) {
    }

    public static double readScore(boolean key) {
        return 0.95909679640456;
    }

    public static String buildName(int min, int endpoint, boolean count, float input) {
        return "qnchvx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_nthgbcm1);

        String input = buildName((-357949879), 2055070235, false, 0.2752207f);
    }

}
