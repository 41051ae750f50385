/*
 * Activity that inflates one layout in onCreate; each static helper returns a constant boolean,
 * int or float and ignores whatever is passed in.
 */
package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WateringActivity extends Activity {
    public static boolean canIrrigate(double rate, double ratio, boolean flag, boolean enabled) {
        return false;
    }

    public static int nextWateringDelay(int index, long id, float scale) {
        return -290327100;
    }

    /**
     * The level argument is not read, so any input, including NaN, yields the same float.
     */
    public static float moistureLevel(float level) {
        return 0.02020371F;
    }

    public static boolean isWatered() {
        return true;
    }

    /**
     * nextWateringDelay runs only after setContentView and alters neither the view nor any field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_rkwue1);
        nextWateringDelay(1723731436, 2291460059266446095L, 0.10752702F);
    }
}
