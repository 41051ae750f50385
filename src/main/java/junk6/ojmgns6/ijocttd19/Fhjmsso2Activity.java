/*
 * Displays a fixed layout resource when the activity is created. The static helpers each return a
 * fixed literal or do nothing, whatever their arguments, so calling one from onCreate leaves no
 * state behind and does not change the screen.
 */
package junk6.ojmgns6.ijocttd19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fhjmsso2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is dropped, and the method reads none of its arguments, so this call
        // could move after setContentView without changing what is shown.
        buildStatusLabel(1452269107, 0.06848258F, false, 6096849296955823083L);
        setContentView(R.layout.junk6_ojmgns6_ijocttd19_activity_fhjmsso2);
    }

    /**
     * Returns the same double for every input; p, offset, day and original are not read.
     */
    public static double computeLoadFactor(float p, int offset, double day, boolean original) {
        return 0.46971243516789596;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void resetCounters() {
            }

    public static float scaleFeedRate(long increment, double original, long offset, float increment_array) {
        return 0.18031037F;
    }

    public static long getLastFeedTime(float original) {
        return 6308492418324275181L;
    }

    public static String buildStatusLabel(int multiplier, float original, boolean count, long offset) {
        return "qwoeem";
    }
}
