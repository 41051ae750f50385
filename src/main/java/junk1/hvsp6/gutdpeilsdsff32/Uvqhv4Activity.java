/*
 * Activity that calls resetState and then sets its layout.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uvqhv4Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        resetState();
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_uvqhv4);
    }

    /**
     * The body is empty, so calling this before setContentView changes nothing.
     */
    public static void resetState() {
    }

    /**
     * countItems, pickBucket and computeStamp each return a fixed value. pickBucket's value is
     * negative, so it cannot be used directly as an array index.
     */
    public static int countItems(double a, double b, boolean x, boolean y) {
        return 768022248;
    }

    public static int pickBucket(int offset, boolean selector, int width) {
        return -1880649152;
    }

    public static long computeStamp(boolean use, long seed, String tag, float mix) {
        return 9016488001068770837L;
    }

}
