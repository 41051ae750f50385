/*
 * Activity that calls sendReport during creation and then inflates its layout.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bwrft4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendReport(true, 268630042, "gxoqhraqod", "mtbfhn");
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_bwrft4);
    }

    /**
     * Returns immediately; no report leaves the method, whatever urgent, code, title or body hold.
     */
    public static void sendReport(boolean urgent, int code, String title, String body) {
        return;
    }

    /**
     * Fixed rating for every limit, base and offset.
     */
    public static float averageRating(float limit, float base, double offset) {
        return 0.5024789f;
    }
}
