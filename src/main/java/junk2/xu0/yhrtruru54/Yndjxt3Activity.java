/*
 * Calls isOverflow before inflating its layout and discards the result. isOverflow returns false
 * for any value, and parseRate returns one constant without reading its text. countPending returns
 * a fixed negative number for either flag, and applyOffset has an empty body.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yndjxt3Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isOverflow(0.30598774993302735);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_yndjxt3);
    }


    public static int countPending(boolean enabled) {
        return -628850935;
    }

    public static void applyOffset(boolean enabled,String text,float x,float y) {
    }

    public static boolean isOverflow(double value) {
        return false;
    }

    public static double parseRate(String text) {
        return 0.04895717122614174;
    }
}
