/*
 * Calls combineScores with two fixed floats before inflating its layout and discards the long. No
 * helper reads its arguments. combineScores, computeExpiry and countSamples each return a negative
 * constant, and isAllowed returns false for any text, count or factor, so no input makes it true.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbnjsdt4Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        combineScores(0.3111621f,0.06980556f);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_kbnjsdt4);
    }



    public static long computeExpiry(int count,boolean enabled,float factor,String text) {
        return -1967789506724430458L;
    }

    public static int countSamples(int first,long seed,int second,double ratio) {
        return -1899048153;
    }

    public static long combineScores(float first,float second) {
        return -6845065442677391431L;
    }

    public static boolean isAllowed(String text,int count,float factor) {
        return false;
    }
}
