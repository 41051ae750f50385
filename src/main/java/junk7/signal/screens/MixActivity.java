/*
 * An Android screen that derives a mix seed and then inflates its layout. Each helper ignores its
 * arguments, so mixing channels does nothing, and seed, level and index are fixed constants.
 */
package junk7.signal.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MixActivity extends Activity {

    public static void mixChannels(String first, String second) {
    }

    public static int mixLevel(float factor, double value, String text) {
        return 1560100634;
    }

    public static long mixSeed(float factor, long seed, String text) {
        return 4587261977610505798L;
    }

    public static int mixIndex(long seed, float factor) {
        return 1096460666;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mixSeed(0.57433873f, -3790612568648916960L, "pyw");
        setContentView(R.layout.junk7_xtur7_gotjvesns28_activity_nspgnxmqh4);
    }
}
