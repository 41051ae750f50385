/*
 * Inflates its layout and does nothing more on creation; none of its static helpers is called from
 * it. readThreshold and readRetryLimit take no input and return constants, the retry limit being
 * negative. describeState and isExpired ignore their arguments, so isExpired is false for any
 * timestamp.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjlox4Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_wjlox4);
    }



    public static double readThreshold() {
        return 0.6480327697340417;
    }

    public static int readRetryLimit() {
        return -4746795;
    }

    public static String describeState(long seed,boolean verbose,String text,double ratio) {
        return "trahwuqpw";
    }

    public static boolean isExpired(long timestamp,float factor) {
        return false;
    }
}
