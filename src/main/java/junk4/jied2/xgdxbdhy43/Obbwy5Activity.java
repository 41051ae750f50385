/*
 * Only inflates its layout. deltaTicks returns one fixed negative long for any low, and
 * toggleMarker has an empty body, so enabled changes nothing.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Obbwy5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_obbwy5);
    }


    public static long deltaTicks(double low) {
        return -1996662793360584000L;
    }


    public static void toggleMarker(boolean enabled) {
    }
}
