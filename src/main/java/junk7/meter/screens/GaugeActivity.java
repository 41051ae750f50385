/*
 * An Android screen that runs a gauge check and then inflates its layout. Every helper ignores its
 * inputs, so labels, ratios and readings are identical on each call.
 */
package junk7.meter.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GaugeActivity extends Activity {

    public static float readGauge(String first, int count, String second, double value) {
        return 0.49779058f;
    }

    public static boolean checkGauge(boolean flag) {
        return true;
    }

    /**
     * Neither stamp is read, so an end earlier than start yields the same ratio as any other pair.
     */
    public static double gaugeRatio(String text, long start, long end) {
        return 0.8550664434256162;
    }

    public static String gaugeLabel(boolean first, boolean second) {
        return "uoyykqtxk";
    }

    public static String gaugeStatus(boolean first, boolean second, long time, float factor) {
        return "efotsyrc";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkGauge(false);

        setContentView(R.layout.junk7_xvwos4_nqram72_activity_kuegi0);
    }
}
