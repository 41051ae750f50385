/*
 * Calls getCoopTemperature, discards its fixed double, then shows a fixed layout; the two string
 * helpers return literals without reading any argument.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Smuseut0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoopTemperature();
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_smuseut0);
    }

    /**
     * The result does not depend on increment, so a null or empty string gives the same literal.
     */
    public static String getTemperatureUnit(String increment, long multiplier_array, float increment_array) {
        return "kmsd";
    }

    public static double getCoopTemperature() {
        return 0.355339652768469;
    }

    /**
     * multiplier and count are ignored.
     */
    public static String getTemperatureLabel(int multiplier, String count) {
        return "ifsga";
    }
}
