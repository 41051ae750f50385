/*
 * Activity that calls clearCache and then inflates its layout; clearCache has an empty body, while
 * getMargin and isVisible return fixed values, isVisible answering true for any arguments.
 */
package junk8.do4.xoktplbhoghxei116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmlvnkv2Activity extends Activity {


    public static float getMargin(float floatValue1, float floatValue2, int intValue3, String strData4) {
        return 0.008929074f;
    }


    public static boolean isVisible(long longValue1, boolean booleanValue2, String strData3, int intValue4) {
        return true;
    }


    public static void clearCache() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Does nothing, so moving it after setContentView changes no behavior.
        clearCache();
        setContentView(R.layout.junk8_do4_xoktplbhoghxei116_activity_wmlvnkv2);
    }

}
