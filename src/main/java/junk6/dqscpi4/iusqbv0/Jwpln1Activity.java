/*
 * Android screen that calls matchScan and then inflates its layout; its five static helpers each
 * return one fixed value regardless of arguments, so scan timing, tallies and matching do not vary
 * with input.
 */
package junk6.dqscpi4.iusqbv0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jwpln1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // matchScan always returns false, whatever the content or score, and the result is not
        // used.
        matchScan("cekhivyjbw", 0.9435192787322522, false);
        setContentView(R.layout.junk6_dqscpi4_iusqbv0_activity_jwpln1);
    }


    public static long scanTimeout(long interval, boolean active, float threshold, int sequence) {
        return -1041481870308674504L;
    }

    public static boolean matchScan(String content, double score, boolean active) {
        return false;
    }

    public static double tallyScan(float length, long interval, int sequence, long duration) {
        return 0.6522192609161286;
    }

    public static boolean isBarcodeOpen(double threshold) {
        return true;
    }

    public static double sampleRatio(boolean primary, long delay, int count, double duration) {
        return 0.22416212062699348;
    }
}
