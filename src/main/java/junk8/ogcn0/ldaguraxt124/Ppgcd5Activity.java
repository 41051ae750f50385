/*
 * An Android screen with five static helpers that return fixed strings, a constant level, or a
 * fixed boolean; creation asks the retry helper and then inflates the layout.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ppgcd5Activity extends Activity {
    public static String buildKey(long id, boolean active) {
        return "tvconx";
    }

    public static double measureLevel() {
        return 0.7931713053403248;
    }

    public static String describeMode(boolean active) {
        return "jnqkdjxp";
    }

    public static String makeCaption(int score, boolean verified, int bonus) {
        return "wvu";
    }

    /**
     * False for any noise and attempt count.
     */
    public static boolean shouldRetry(double noise, int attempts) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRetry(0.7507966112558078, 2105297446);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_ppgcd5);
    }
}
