/*
 * Sets its layout and then calls describeMode, whose fixed string does not depend on dry or
 * verbose. allowsBoth is true even when both flags are false, and notifyProgress does nothing.
 * buildLabel returns a constant for any inputs, null included.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cfblefq6Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_cfblefq6);
        describeMode(true, false);
    }


    public static boolean allowsBoth(boolean ok, boolean enabled) {
        return true;
    }


    public static String describeMode(boolean dry, boolean verbose) {
        return "eiccuj";
    }


    public static void notifyProgress(double ratio) {
    }


    public static String buildLabel(boolean flag, String ratio, long id, String label) {
        return "glydll";
    }
}
