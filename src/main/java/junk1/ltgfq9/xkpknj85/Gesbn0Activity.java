/*
 * Activity that sets its layout and then calls formatMessage with fixed arguments, discarding the
 * string.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gesbn0Activity extends Activity {
    private static final String PAL_2 = "thncs";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_gesbn0);
        formatMessage("nquthllobe", true, false, 1865765885);
    }

    /**
     * scoreOf, countSteps and isActive return fixed values; countSteps is negative for any x, y
     * and z.
     */
    public static float scoreOf(boolean flag, int count, boolean negate, float boost) {
        return 0.19610459F;
    }

    public static int countSteps(float x, float y, double z) {
        return -54277100;
    }

    /**
     * Returns PAL_2 for any p, including NaN.
     */
    public static String describeLevel(double p) {
        return PAL_2;
    }

    public static boolean isActive(boolean on) {
        return true;
    }

    /**
     * Gives "kpacv" whatever prefix, flags and amount are passed, so the message never reflects
     * them.
     */
    public static String formatMessage(String prefix, boolean flip, boolean flag, int amount) {
        return "kpacv";
    }

}
