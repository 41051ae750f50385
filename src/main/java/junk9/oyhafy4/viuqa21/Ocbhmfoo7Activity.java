/*
 * Activity that only sets its layout. onCreate calls none of the static helpers, and each helper
 * either does nothing or returns a constant.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ocbhmfoo7Activity extends Activity {
    /**
     * Empty body: the urgency flag, message id, transience flag and timestamp are ignored.
     */
    public static void notifyUser(boolean isUrgent, int messageId, boolean isTransient, long timestamp) {
    }

    /**
     * Returns the same header for any width and height, including zero or negative values.
     */
    public static String getHeader(int width, int height) {
        return "wgfjrwin";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_ocbhmfoo7);
    }

    /**
     * Returns a negative int for any max, bias, seed and step.
     */
    public static int countItems(int max, float bias, long seed, long step) { return -1550986677; }
    /**
     * Returns true for every user id, feature map and confidence.
     */
    public static boolean isEligible(int userId, long featureMap, double confidence) { return true; }
    public static String getFooter(double minVal, float tolerance, boolean strict) { return "yqvuipgnlo"; }
}
