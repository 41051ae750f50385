/*
 * Shows one screen: after base setup onCreate calls applyOffsets with fixed values, then inflates
 * its layout. The static helpers hold no state; each returns a constant or does nothing.
 */
package junk2.ffksm6.rdyjjitfhlvk98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lilsessf4Activity extends Activity {
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffsets(0.9500757622438023, -3279639238714937977L, 254363418, 5825824890646138649L);
        setContentView(R.layout.junk2_ffksm6_rdyjjitfhlvk98_activity_lilsessf4);
    }

    public static void reset() {
    }

    public static boolean isEnabled(long key, String name) { return false;
    }

    /**
     * Has an empty body, so the values passed from onCreate have no effect.
     */
    public static void applyOffsets(double ratio, long base, int count, long extra) {
    }

    public static double scaleFor(boolean flag) { return 0.9935306329097162;
    }

    public static boolean checkLimit(long limit, double value) { return false;
    }
}
