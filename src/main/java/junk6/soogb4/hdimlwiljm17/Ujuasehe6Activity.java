/*
 * Calls getPerchTime, drops its long, then sets a fixed layout; resetPerch has an empty body, so
 * getPerchTime returns the same value before and after it.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ujuasehe6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPerchTime(5266907244582344953L, -979398579, -680483232, true);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_ujuasehe6);
    }

    /**
     * All four arguments are ignored.
     */
    public static long getPerchTime(long p, int multiplier_array, int article, boolean multiplier) {
        return 2776384002776354511L;
    }

    /**
     * count is not read and nothing changes.
     */
    public static void resetPerch(int count) {
            }
}
