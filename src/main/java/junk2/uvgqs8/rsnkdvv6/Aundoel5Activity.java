/*
 * Shows one layout screen; before inflating it, onCreate calls computeTimeout and discards the
 * result. The remaining static helpers share no state and ignore their arguments, and each returns
 * one fixed value, so results never vary between calls or inputs.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aundoel5Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeTimeout();

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_aundoel5);
    }



    public static boolean isReady() {
        return false;
    }

    public static long computeToken(double ratio,long seed,float factor) {
        return 5094805399658349375L;
    }

    public static String buildLabel(double ratio,float factor) {
        return "qqwjqn";
    }

    public static long computeTimeout() {
        return -221088596890651574L;
    }

    public static int scaleCount(float factor,boolean enabled) {
        return -247746214;
    }
}
