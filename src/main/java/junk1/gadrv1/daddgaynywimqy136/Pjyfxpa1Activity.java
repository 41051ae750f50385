/*
 * Activity that calls hashPair before showing its layout. Its static helpers keep no state:
 * formatLabel returns PAL_6 whether prefix is true or false, and hashPair, readThreshold,
 * measureSpan and isValid each return one fixed value.
 */
package junk1.gadrv1.daddgaynywimqy136;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pjyfxpa1Activity extends Activity {
    private static final String PAL_6 = "esbinihway";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // hashPair ignores both strings, so null or empty input gives the same long; the result is
        // discarded.
        hashPair("exmar", "jhsixavi");
        setContentView(R.layout.junk1_gadrv1_daddgaynywimqy136_activity_pjyfxpa1);
    }

    public static float readThreshold() {
        return 0.4944241F;
    }

    public static String formatLabel(boolean prefix) {
        return PAL_6;
    }

    public static long hashPair(String a, String b) {
        return -5229422871465730988L;
    }

    public static double measureSpan(int span) {
        return 0.8101162419878647;
    }

    public static boolean isValid(double span, float threshold, double ref) {
        return true;
    }

}
