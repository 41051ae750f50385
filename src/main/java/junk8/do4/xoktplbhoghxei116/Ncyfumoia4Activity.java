/*
 * Activity that calls getDelay and then inflates its layout; getDelay and getRate each return one
 * fixed value whatever flags or numbers are passed, and keep no state.
 */
package junk8.do4.xoktplbhoghxei116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ncyfumoia4Activity extends Activity {

    public static float getRate(boolean booleanValue1, float floatValue2, String strData3, boolean booleanValue4) {
        return 0.45087856f;
    }


    public static double getDelay(boolean booleanValue1) {
        return 0.9380498064850875;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelay(false);
        setContentView(R.layout.junk8_do4_xoktplbhoghxei116_activity_ncyfumoia4);
    }

}
