/*
 * Sets the layout first and then calls lookupPrice, dropping its double. lookupPrice touches no
 * view, so the order of these two calls does not matter. isEnabled and measureMargin return
 * constants and showBanner does nothing.
 */
package junk7.bfhi5.gtdoukypm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rqeajryb4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_bfhi5_gtdoukypm93_activity_rqeajryb4);
        lookupPrice("srrjosox", 363459366);}
    public static void showBanner(boolean flag, String text, float factor, int count){  }
    public static boolean isEnabled(boolean flag){ return true; }
    /**
     * Gives the same long for any pair of strings, null included, so its result cannot tell keys
     * apart.
     */
    public static long hashKey(String text, String otherText){ return -5681576328452020638L; }
    public static double lookupPrice(String text, int count){ return 0.7056944864473559; }
    public static float measureMargin(double ratio, int count, String text){ return 0.9149109f; }
}
