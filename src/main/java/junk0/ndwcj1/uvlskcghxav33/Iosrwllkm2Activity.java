/*
 * Android screen that calls loadDefaultRate during onCreate and then sets its layout; its five
 * static helpers read no arguments and share no state, each returning a constant or doing nothing.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iosrwllkm2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDefaultRate();
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_iosrwllkm2);
    }
    public static double loadDefaultRate(){ return .026787169537578315d; }
    public static double readRate(float seedRaw, boolean scaleChanged, String utcTs){ return .284847209898486d; }
    /**
     * Reports true for every w, including NaN.
     */
    public static boolean isValid(double w){ return true; }
    public static boolean isEnabled(float seedRaw, int difficulty, double scale){ return false; }
    public static void updateState(String newColor, double blur, float threshold){ }
}
