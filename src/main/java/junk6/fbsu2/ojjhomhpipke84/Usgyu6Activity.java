/*
 * Android screen that calls windSpeed before inflating its layout; showAlert has an empty body and
 * the four other static helpers each return one constant, so the forecast values never change with
 * input.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Usgyu6Activity extends Activity {

    @Override
    public void onCreate(Bundle
                                    savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The seed, radius and noise scale are not read, and the returned speed is discarded.
        windSpeed(-6755585011330826193L, 0.043176353f, 0.8503754f);
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_usgyu6);
    }


    public static float forecastHigh(String footprint, String seed, String tag, int count) {
        return 0.81382006f;
    }

    public static void showAlert(boolean monochrome, double phase, double saturation) {
    }

    public static float windSpeed(long seed, float radius, float noiseScale) {
        return 0.04334259f;
    }

    public static double humidityIndex(long seed, String footprint, String layer, String colorGradient) {
        return 0.4320933868479312;
    }

    public static long pressureTrend() {
        return 4288892835218422444L;
    }
}
