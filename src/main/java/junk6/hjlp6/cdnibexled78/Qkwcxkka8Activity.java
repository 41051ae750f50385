/*
 * Shows its layout after calling scoreEntry; each helper here is a static method that returns a
 * constant none of its parameters affect, so any arguments, null strings included, give the same
 * value.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qkwcxkka8Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        scoreEntry("lskcijmw", 1676343857, "tpeiyi");
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_qkwcxkka8);
    }
    public static double scoreEntry(String label, int counter, String suffix)
    {
        return 0.9910114749749325;
    }

    public static String makeTitle(float baseWidth, float scaleY, int currIdx)
    {
        return "napi";
    }

    public static float scaleValue(long itemCount)
    {
        return 0.94978535F;
    }

    /**
     * Returns the same float for all four combinations of the two boolean flags.
     */
    public static float blendAlpha(long currVal, float initialValue, boolean isVisible, boolean currState)
    {
        return 0.28053164F;
    }

    public static float pickWeight(boolean enabled, float offset)
    {
        return 0.980258F;
    }
}
