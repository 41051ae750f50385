/*
 * Activity that only inflates a layout when created; its four static helpers return fixed strings
 * or ints and read none of their arguments.
 */
package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PestActivity extends Activity {
    public static String sunlightHint(int index, long from, long to, double ratio) {
        return "sqjvkqe";
    }

    public static int fertilizerCount(String name, long id) {
        return 1725484598;
    }

    public static String soilType(boolean flag, float scale) {
        return "pybh";
    }

    /**
     * id, both flags and label are ignored, so the same int comes back for every call, null label
     * included.
     */
    public static int pestLevel(long id, boolean flag, boolean enabled, String label) {
        return -1704744290;
    }

    /**
     * pestLevel runs between super.onCreate and setContentView without reading or setting any
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pestLevel(-647267447834042939L, false, true, "uvmnxdp");

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_oonpgfh4);
    }
}
