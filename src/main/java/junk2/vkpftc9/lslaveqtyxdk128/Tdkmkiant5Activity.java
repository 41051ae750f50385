/*
 * Calls measureDistance with fixed arguments before inflating its layout and discards the double.
 * Every helper ignores its inputs: clearBuffer does nothing for any size, and the others each
 * return one constant. So parseDuration never reads its text, and a null label or text causes no
 * error.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdkmkiant5Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        measureDistance(0.40003510183636937,"pfyoyqtkih");

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_tdkmkiant5);
    }



    public static void clearBuffer(long size) {
    }

    public static double computeAverage(double total,boolean rounded,String label,float weight) {
        return 0.029459208940197046;
    }

    public static int countItems(long seed) {
        return -1575615154;
    }

    public static long parseDuration(String text,double scale) {
        return 407617336735340860L;
    }

    public static double measureDistance(double ratio,String text) {
        return 0.26493997241767775;
    }
}
