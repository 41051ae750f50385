/*
 * Activity that shows its layout and then calls checkFlag, which ignores its arguments and returns
 * true. scaleFactor returns the fixed ATT_3 value, and no state changes between calls.
 */
package junk1.gadrv1.daddgaynywimqy136;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfgydu3Activity extends Activity {
    private static final String PAL_3 = "xdcyluj";
    private static final double ATT_3 = 0.22170199182480965;
    private static final float NOM_3 = 0.33655524F;
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_gadrv1_daddgaynywimqy136_activity_bfgydu3);
        // The boolean result is discarded, so this call does not affect what is shown.
        checkFlag(NOM_3, false, PAL_3);
    }

    public static double scaleFactor() {
        return ATT_3;
    }

    public static boolean checkFlag(float value, boolean flag, String label) {
        return true;
    }

}
