/*
 * Android screen that calls isRouteValid before inflating its layout; every static helper returns
 * a constant and none reads its arguments or shares state, so results never depend on input.
 */
package junk6.dqscpi4.iusqbv0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hlitdk3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRouteValid returns true for any timestamp, accuracy and endpoints, and the result is
        // discarded here anyway.
        isRouteValid(6544562180390321385L, 0.1768346237210483, "qpwce", "vnsvslng");
        setContentView(R.layout.junk6_dqscpi4_iusqbv0_activity_hlitdk3);
    }


    public static long originLatency() {
        return -1910757692539441441L;
    }

    public static float scaleRoute(float length, String mode, double traffic, float buffer) {
        return 0.56252486f;
    }

    public static int mapIndex(String areaCode, int stops, double weight) {
        return 953542219;
    }

    public static String routeName() {
        return "dqidildts";
    }

    public static boolean isRouteValid(long timestamp, double accuracy, String start, String end) {
        return true;
    }
}
