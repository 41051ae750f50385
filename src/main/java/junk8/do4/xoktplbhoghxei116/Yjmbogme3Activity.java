/*
 * Activity that calls getTimeout and then inflates its layout; getTimeout and getLimit return
 * fixed literals, reading neither their numeric nor their string arguments, and share no state.
 */
package junk8.do4.xoktplbhoghxei116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjmbogme3Activity extends Activity {


    public static long getTimeout(long longValue1, int intValue2) {
        return 6859652725670713036L;
    }


    public static float getLimit(String strData1, String strData2) {
        return 0.025448501f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimeout(-2551656155722533378L, -123412628);
        setContentView(R.layout.junk8_do4_xoktplbhoghxei116_activity_yjmbogme3);
    }

}
