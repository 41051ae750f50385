/*
 * After inflating its layout, checks an entry through validateEntry; the three static helpers
 * ignore their arguments and keep no shared state.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Plghw2Activity extends Activity {

    public static boolean validateEntry(double ratio, String name, boolean count) {
        // Returns true for every ratio, name and flag, a null name included.
        return true;
    }

    public static void logTick(long limit, int input) {
    }

    public static long mixStamp(float input, float scale) {
        return (-1842044247109573868L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_plghw2);

        final boolean result = validateEntry(0.6659759168431906, "dmufmwl", true);
    }

}
