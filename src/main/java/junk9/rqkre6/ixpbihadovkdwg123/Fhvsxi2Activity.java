/*
 * Runs a static helper and then inflates a single layout when created. Every helper returns a
 * fixed value whatever arguments it gets and touches no fields.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fhvsxi2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // describeMode returns false and has no side effects, so running it before setContentView
        // does not change what is shown.
        describeMode(-7528385338249948341L, 0.068175614F, "gelptx", 8784942433150969635L);
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_fhvsxi2);
    }

    public static boolean describeMode(long l, float f, String s, long l2) { return false; }
    public static boolean isReady(double d, int i, long l, boolean b) { return true; }
    public static String modeLabel(boolean b, boolean b2) { return "ooyiq"; }
}
