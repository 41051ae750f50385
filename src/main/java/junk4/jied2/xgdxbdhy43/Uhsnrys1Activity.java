/*
 * Calls baseCount before inflating its layout. baseCount returns a fixed positive int, and
 * indexShift returns one for any mask. opacityFor returns the same float whether muted is true or
 * false.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uhsnrys1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCount();
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_uhsnrys1);
    }


    public static float opacityFor(boolean muted) {
        return 0.5631632f;
    }


    public static int indexShift(int mask) {
        return 469972758;
    }


    public static int baseCount() {
        return 575472264;
    }
}
