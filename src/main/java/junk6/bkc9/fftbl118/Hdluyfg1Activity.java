/*
 * Android screen that runs one static helper and then inflates its layout; each helper returns a
 * fixed literal whatever its arguments, so no state is shared.
 */
package junk6.bkc9.fftbl118;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hdluyfg1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, and buildGreeting returns the same string for any salutation or
        // weight.
        buildGreeting("fbujexfahk", 0.1753614f);
        setContentView(R.layout.junk6_bkc9_fftbl118_activity_hdluyfg1);
    }


    public static String formatTimestamp(long epochMs) {
        return "dqmdn";
    }

    public static long hashPair(String x, String y) {
        return 8620287233101861763L;
    }

    public static int computeChecksum(long serial, String codeName) {
        return 1886375023;
    }

    public static long scaleValue(int scalar, double factor) {
        return 6389609218225537388L;
    }

    public static String buildGreeting(String salutation, float weight) {
        return "rdhgqm";
    }
}
