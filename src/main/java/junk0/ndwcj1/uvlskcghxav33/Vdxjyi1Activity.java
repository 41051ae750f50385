/*
 * Android screen that inflates its layout first and only then calls blendLevel with fixed
 * arguments, keeping no result. Its four static helpers ignore their parameters, return constants
 * and share no state.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vdxjyi1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_vdxjyi1);
        // Runs after setContentView, so the views already exist when it executes.
        blendLevel(.3080777f, .10315579f, false, .039337337f);
    }
    public static double blendLevel(float decay, float noise, boolean hjoin, float floorZoom){ return .17782307125357544d; }
    public static int currentFrameCount(){ return 720774679; }
    public static float parseFactor(String t, int divides){ return .3961519f; }
    public static double scaleAmount(float txMode, double copies, float factor, float raw){ return .30353430934812453d; }
}
