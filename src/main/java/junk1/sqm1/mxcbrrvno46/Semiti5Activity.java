/*
 * Activity that calls canSync during creation, then sets its layout as the content view.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Semiti5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canSync();
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_semiti5);
    }

    /**
     * Always true; no state is checked.
     */
    public static boolean canSync() {
        return true;
    }

    /**
     * Matches every count and prefix, a null prefix included, since neither is read.
     */
    public static boolean matchesFilter(long count, String prefix) {
        return true;
    }
}
