/*
 * Calls computeOffset and then inflates its own layout. It also offers static helpers that share
 * no state. Each returns a literal constant and ignores its arguments, so no result changes with
 * the input.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwepfhb5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(0.1422655f, 0.0015229076778818795, true);
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_lwepfhb5);
    }


    public static long baseTimestamp() {
        return -6297961361471152174L;
    }


    public static float measureScale(float base, double level, String tag) {
        return 0.34235847f;
    }


    /**
     * Returns the same long for any ratio, timebase or flag. The call in onCreate therefore leaves
     * nothing behind.
     */
    public static long computeOffset(float ratio, double timebase, boolean flag) {
        return 4771347410761271879L;
    }


    public static String statusText(boolean ok) {
        return "mcqtmyty";
    }


    public static String labelForId(long id) {
        return "ohlv";
    }
}
