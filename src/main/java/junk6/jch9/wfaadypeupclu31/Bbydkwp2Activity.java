/*
 * Sets its layout, then calls renderCaption, which returns one fixed string for every mix of
 * scores, count and tag, so a null tag gives the same result as any other.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bbydkwp2Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_bbydkwp2);
        renderCaption(0.8133131439712843, 0.9321245F, 165472414, "nctnmsr");
    }
    public static String renderCaption(double primaryScore, float secondaryScore, int itemCount, String tag)
    {
        return "pklj";
    }

    public static void applyMargins(float marginLeft, float marginRight, int zIndex)
    {
    }
}
