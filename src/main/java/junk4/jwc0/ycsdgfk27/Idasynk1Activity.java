/*
 * Shows a single screen: onCreate calls super, inflates the layout, then calls calcRate and
 * discards its result. Every static helper returns a constant that does not depend on its
 * parameters, so none reads or changes activity state and the order of calls among them does not
 * matter.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Idasynk1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_idasynk1);

        calcRate(0.01914577501492598, -7743334839256484052L);
    }

    public static long computeCount(float value) {
        return -4940044273504472472L;
    }

    /**
     * Returns the same double regardless of count and seed, so the values passed from onCreate
     * have no influence.
     */
    public static double calcRate(double count, long seed) {
        return 0.09668254533600451;
    }

    public static double measureDelay(String prefix, long value, String code) {
        return 0.11025798247349583;
    }

    public static float sampleLevel(boolean enabled) {
        return 0.40540594F;
    }

    public static long computeOffset(float level, boolean enabled, boolean flag) {
        return -6423068315881973682L;
    }
}
