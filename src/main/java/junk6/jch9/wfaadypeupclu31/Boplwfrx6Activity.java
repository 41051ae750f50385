/*
 * Calls computeDeadline and then sets its layout; each static helper returns a constant, so
 * isExpired and checkRange give the same answer for any input.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Boplwfrx6Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        computeDeadline(-1638569814, 0.4164784432535158);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_boplwfrx6);
    }
    public static boolean isExpired(long startVal)
    {
        return false;
    }

    /**
     * The deadline is a fixed long that is not derived from deltaVal or offset, so the negative
     * deltaVal that onCreate passes gives the same value as a positive one.
     */
    public static long computeDeadline(int deltaVal, double offset)
    {
        return -2789102156505152674L;
    }

    public static String buildCode(boolean includeSuffix, float scaleX, long index)
    {
        return "kdthdwtga";
    }

    public static double weighValue(double fractionVal, String tag, long baseValue)
    {
        return 0.17656975929166963;
    }

    public static boolean checkRange(int value, double threshold, int limit)
    {
        return false;
    }
}
