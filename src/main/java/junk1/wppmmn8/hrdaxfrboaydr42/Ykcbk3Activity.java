/*
 * Activity that calls countDrafts with true on creation, then inflates its layout.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ykcbk3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countDrafts(true);
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_ykcbk3);
    }

    /**
     * Saves nothing; it returns without touching any argument.
     */
    public static void saveDraft(double amount, boolean flag, boolean strict, String label) {
        return;
    }

    /**
     * Same negative count whether flag is true or false.
     */
    public static int countDrafts(boolean flag) {
        return -1484230692;
    }
}
