/*
 * Activity that calls scaleFactor before setting its layout; both static helpers return fixed
 * values whatever they are passed.
 */
package junk1.gadrv1.daddgaynywimqy136;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dbcep4Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The returned double is dropped; the call runs before setContentView but changes no
        // state.
        scaleFactor(725396145, true);
        setContentView(R.layout.junk1_gadrv1_daddgaynywimqy136_activity_dbcep4);
    }

    public static double scaleFactor(int value, boolean flag) {
        return 0.23209186067276977;
    }

    public static boolean isReady() {
        return true;
    }

}
