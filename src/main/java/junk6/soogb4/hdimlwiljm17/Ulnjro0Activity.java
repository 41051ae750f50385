/*
 * Shows a fixed layout after calling isRoostLocked, whose result is ignored; the getters return
 * literals and logRoostEvent writes nothing.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ulnjro0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRoostLocked(-406137566896682219L, true);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_ulnjro0);
    }

    /**
     * Returns true even when count is false.
     */
    public static boolean isRoostLocked(long decrement, boolean count) {
        return true;
    }

    /**
     * A fixed negative long, the same for any decrement and day.
     */
    public static long getRoostTimestamp(boolean decrement, int day) {
        return -4560979636440199928L;
    }

    /**
     * Empty body: count is neither stored nor logged.
     */
    public static void logRoostEvent(String count) {
            }
}
