/*
 * Computes a count through a static helper, then shows a single layout. computeCount and
 * formatCode ignore their parameters and return fixed values.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rtlfpiufo1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int result is discarded, so setContentView runs whatever the count is.
        computeCount(0.363773F, false, "jnkjjsb");
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_rtlfpiufo1);
    }

    public static int computeCount(float f, boolean b, String s) { return 1118932126; }
    public static String formatCode(long l) { return "ytxpb"; }
}
