/*
 * Calls an empty reset helper, then shows a single layout. The other helpers either do nothing or
 * return a fixed string.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opyvv6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resetState has an empty body, so no state is cleared before the layout loads.
        resetState();
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_opyvv6);
    }

    public static void logEvent(String s, boolean b, int i, long l) {}
    public static void resetState() {}
    public static String buildLabel(double d, String s) { return "vvvoajxund"; }
}
