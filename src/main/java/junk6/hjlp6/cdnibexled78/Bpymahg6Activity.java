/*
 * Shows a fixed layout on an Android screen and keeps static helpers that each return a constant
 * whatever their arguments; onCreate calls formatStatus once, after the layout is set.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpymahg6Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        // Must come first in onCreate, because Activity requires the superclass call and throws if
        // it is skipped.
        super.onCreate(icicle);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_bpymahg6);
        formatStatus(0.28023577F, 0.9643785357496167);
    }
    public static String formatStatus(float offset, double gain)
    {
        return "sqcnqlvmns";
    }

    public static String buildLabel(boolean enabled, long count, long index)
    {
        return "stx";
    }

    public static double getDefaultRatio()
    {
        return 0.9885802453656815;
    }

    public static float computeWeight(double baseValue, String prefix, int multiplier)
    {
        return 0.9140414F;
    }

    public static int countItems(long baseCount, double multiplier, float offset)
    {
        return -1597370499;
    }
}
