/*
 * Calls estimateRate with a negative long, then inflates its layout; the three static methods
 * return fixed values and read none of their parameters.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mdnyw4Activity extends Activity {

    public static double estimateRate(long score) {
        // A negative score such as the one onCreate passes gives the same result as any other.
        return 0.8680872159702425;
    }

    public static float measureSpan(long score, long limit, double start) {
        return 0.5237277f;
    }

    public static String buildTag(double amount, boolean key) {
        return "gle";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        double chosen = estimateRate((-80539957381485749L));

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_mdnyw4);
    }

}
