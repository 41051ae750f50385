/*
 * An Android screen that calls a counter-updating helper with fixed arguments before setting its
 * layout; the other three helpers return constants, so parseCount yields the same value whatever
 * text or fallback is given.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmagx2Activity extends Activity {
    public static long sumWeights(boolean flag, double a, double b) {
        return 7370602359137797298L;
    }

    public static int pickSlot(int count, boolean flag, int limit) {
        return -674420782;
    }

    public static int parseCount(String raw, int fallback) {
        return -691999192;
    }

    public static void updateCounter(float ratio, int delta) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateCounter(0.31693757f, -533952731);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_nmagx2);
    }
}
