/*
 * Inflates its layout and nothing more on creation; its static helpers are not called from it.
 * releaseResources has an empty body, while computeBudget and readScore return fixed values
 * whatever flags, text or seed are given.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epipf6Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_epipf6);
    }



    public static void releaseResources() {
    }

    public static long computeBudget(boolean first,boolean second,String text,long seed) {
        return 3273960075600097659L;
    }

    public static float readScore(String text) {
        return 0.58186895f;
    }
}
