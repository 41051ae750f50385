/*
 * Activity that inflates its layout first and then calls checkTimeout with two ints and a double;
 * checkTimeout has an empty body, and the other helpers each return a constant.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerZeroActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_fvfvk0);
        // Runs after setContentView, but since checkTimeout does nothing, the call order has no
        // visible effect.
        checkTimeout(-1841685398, 582213568, 0.0317652984105008);
    }
    public static long longFromWeight(double weight) {
        return 3047751925826366369L;
    }
    public static int intFromMixed(long seed, float ratio, double weight, double otherWeight) {
        return -1056485721;
    }
    public static void checkTimeout(int count, int otherCount, double weight) {
    }
    public static int intFromCounts(int count, long seed, int otherCount) {
        return -289152662;
    }
}
