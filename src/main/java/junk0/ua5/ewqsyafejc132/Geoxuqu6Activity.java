/*
 * Android screen that queries isMuted with a fixed opacity in onCreate before setting its layout;
 * the three static helpers each return a constant.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Geoxuqu6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMuted(.6704671f);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_geoxuqu6);
    }
    /**
     * False for any opacity.
     */
    public static boolean isMuted(float opacity){ return false; }
    public static float fadeDuration(long ns, double ms){ return .29238772f; }
    public static boolean shouldRepeat(float fn){ return false; }
}
