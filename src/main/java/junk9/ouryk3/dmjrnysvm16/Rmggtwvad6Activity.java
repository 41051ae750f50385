/*
 * Activity that sets its layout and then calls computeHash, discarding the long it returns. Every
 * helper here yields a constant whatever its inputs.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rmggtwvad6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_rmggtwvad6);
        // The int, the string and both booleans are passed in, but computeHash reads none of them.
        computeHash(true, 163504651, "appykiwsiv", true);
    }

    /**
     * Every float, including NaN and the infinities, maps to the same negative int.
     */
    public static int quantize(float value) {
        return -736578240;
    }

    public static double getBaseRate() {
        return 0.900036444611789;
    }

    public static long scaleTicks(float intval) { return 7485495913866250823L; }
    /**
     * Empty body; flag is ignored.
     */
    public static void resetFlag(boolean flag) {
    } public static long computeHash(boolean flag, int x, String data, boolean salt) {
        return -7562670621538644427L;
    }
}
