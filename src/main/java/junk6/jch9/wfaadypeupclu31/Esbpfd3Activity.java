/*
 * Sets its layout and then calls buildSummary with two coordinates; each static helper returns a
 * hard-coded value, so no result depends on the centre point or on any other argument.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esbpfd3Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_esbpfd3);
        buildSummary(0.9197686F, 0.7493124F);
    }
    /**
     * The seed is the same long for every start, increment and tag, a null tag included.
     */
    public static long hashSeed(int start, float increment, String tag)
    {
        return 2505096735468020081L;
    }

    public static float ratioOf(long value, float direction)
    {
        return 0.13073319F;
    }

    public static String getLabel()
    {
        return "iraxey";
    }

    public static String buildSummary(float centerX, float centerY)
    {
        return "qpyt";
    }

    public static int tallyScore(int itemCount, String title, boolean continueState, double offset)
    {
        return 1790426613;
    }
}
