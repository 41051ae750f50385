/*
 * Android screen that calls pollInterval with fixed arguments in onCreate before inflating its
 * layout; its static helpers ignore their inputs and clearFlags does nothing.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kmmfjqpn3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pollInterval(true, .25451345091102495d, -1152401776);
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_kmmfjqpn3);
    }
    public static long pollInterval(boolean samplingRate, double nextItemUrlMap, int optsCount){ return 2535105912778893869L; }
    /**
     * Empty body: the three flags are read by nothing.
     */
    public static void clearFlags(boolean schema, boolean endMs, boolean ratio){ }
    public static double rateLimit(double preLockTs, String limit){ return .3237316304858716d; }
    /**
     * Same literal for any videoWidthCap.
     */
    public static String tokenFor(long videoWidthCap){ return "ctuaakh"; }
}
