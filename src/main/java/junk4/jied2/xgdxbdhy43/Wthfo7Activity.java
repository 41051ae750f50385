/*
 * Sets its layout and then calls edgeWidth, which returns one float whether ok is true or false.
 * marginSize and ratioOf also return constants, and ratioOf ignores all four of its parameters. No
 * method holds state.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wthfo7Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_wthfo7);
        edgeWidth(true);
    }


    public static float marginSize() {
        return 0.19953036f;
    }


    public static float edgeWidth(boolean ok) {
        return 0.41945416f;
    }


    public static double ratioOf(double label, float ratio, int limit, float rate) {
        return 0.16351694814214368;
    }
}
