/*
 * An Android screen that inflates its layout and then emits a wave. emitWave has an empty body,
 * and the other helpers return fixed results.
 */
package junk7.signal.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WaveActivity extends Activity {

    public static double measureAmplitude(float factor, String text) {
        return 0.7252434608570372d;
    }

    /**
     * Reports false for any value and limit, since neither argument is compared.
     */
    public static boolean isInRange(double value, double limit) {
        return false;
    }

    public static void emitWave(double value, String text, boolean flag, float factor) {
    }

    public static String formatTag(int first, int second, double value, long time) {
        return "elyiybjs";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk7_xtur7_gotjvesns28_activity_ebbmbi0);
        emitWave(0.22178427831058234d, "luipxrmexw", true, 0.8068656f);
    }
}
