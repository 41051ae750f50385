/*
 * Activity that calls readLimit, drops its result and then sets its layout. Each static helper
 * returns a single fixed number regardless of its arguments.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dqoes4Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readLimit();
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_dqoes4);
    }

    public static float readOpacity() {
        return 0.13496882F;
    }

    public static float computeRatio(long a, long b, double scale) {
        return 0.3374626F;
    }

    public static double computeRate(long seed, float value, long offset, float alpha) {
        return 0.1543468845720658;
    }

    /**
     * The limit is -1097283030, so a loop that uses it as an upper bound starting from zero would
     * run zero times.
     */
    public static int readLimit() {
        return -1097283030;
    }

}
