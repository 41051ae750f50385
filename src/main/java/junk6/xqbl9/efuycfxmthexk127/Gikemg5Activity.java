/*
 * Calls computeFeedRatio and ignores its double before inflating the layout. Each of the five
 * static methods returns a fixed value, so no result varies with the flags, counts or ratios
 * passed.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gikemg5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        computeFeedRatio(1634293311, true, false, 212554655);
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_gikemg5);}
    public static String labelStatus(boolean flag){ return "joedte"; }
    public static double weighFeed(String text, boolean flag, long amount){ return 0.35485286142898376; }
    public static double computeFeedRatio(int count, boolean flag, boolean otherFlag, int otherCount){ return 0.08164122431117604; }
    /**
     * Returns a negative constant, so a caller cannot assume a non-negative hen count.
     */
    public static int getHenCount(){ return -740495926; }
    public static long totalCost(double ratio, double otherRatio, boolean flag, float factor){ return 4309023432496681907L; }
}
