/*
 * Calls updateStatus before inflating its layout, and that call has an empty body. Of the other
 * static helpers, adjustBounds and resetLayout do nothing, lookupScale returns one float for any
 * index, and isWithinLimit returns true for any value, flag pair or limit.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhqcnh4Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateStatus(false,0.899963683994009);

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_rhqcnh4);
    }

    public static void adjustBounds(float x,float y,float scale) {
    }

    public static float lookupScale(int index) {
        return 0.21084404f;
    }

    public static void updateStatus(boolean enabled,double ratio) {
    }

    public static void resetLayout(float scale,double ratio) {
    }

    public static boolean isWithinLimit(double value,boolean strict,boolean inclusive,int limit) {
        return true;
    }
}
