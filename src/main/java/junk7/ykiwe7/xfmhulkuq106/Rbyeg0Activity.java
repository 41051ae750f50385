/*
 * Shows one screen, calling getOpacity in onCreate before the layout is set; both helpers return
 * fixed values.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rbyeg0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOpacity();
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_rbyeg0);
    }

    public static float getOpacity() { return 0.45636564f; }
    /**
     * Yields false for any name and bounds.
     */
    public static boolean isWithinRange(String name, float low, float high) { return false; }
}
