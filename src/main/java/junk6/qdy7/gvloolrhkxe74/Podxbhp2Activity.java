/*
 * Sets a fixed layout, then calls getAlertRange and drops its float; each helper returns a literal
 * without reading its parameters.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Podxbhp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_podxbhp2);
        // Because getAlertRange touches no view or field, calling it after setContentView changes
        // nothing on screen.
        getAlertRange("fjxlo", 0.28620418442293294);
    }

    /**
     * Returns the same string for any decrement and day.
     */
    public static String getPredatorName(float decrement, int day) {
        return "opomk";
    }

    public static float getAlertRange(String decrement, double increment) {
        return 0.6776429F;
    }

    public static int getAlertCode() {
        return 45832284;
    }
}
