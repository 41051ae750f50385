/*
 * Calls withinBounds and then shows a fixed layout; both helpers return constants, so withinBounds
 * reports true for every set of arguments.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tjmks7Activity extends Activity {
public static boolean withinBounds(double a, double b, float c) { return true; }
/**
 * Returns one literal whatever state values are passed.
 */
public static String describeState(float a, boolean b, boolean c, long d) { return "vkpvlwv"; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        withinBounds(0.9036063577390548, 0.6178910183063131, 0.14897156f);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_tjmks7);
    }
}
