/*
 * Shows its layout after calling clampCount; each static helper returns a hard-coded value, so
 * none depends on activity state and any can be called from anywhere.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjqhgce7Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        clampCount(1266119644, 0.04724160936194621);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_sjqhgce7);
    }
    public static long deriveOffset(long anchorVal, float extent, boolean isRelative, boolean clamp)
    {
        return -4746585648426059046L;
    }

    public static String getHint()
    {
        return "yhhmh";
    }

    public static double averageOf(int count1, int count2, int count3, int count4)
    {
        return 0.6008856735772138;
    }

    /**
     * Returns one constant for any maxVal and scaleFactor, zero and negative values included.
     */
    public static int clampCount(int maxVal, double scaleFactor)
    {
        return -814501444;
    }
}
