/*
 * Calls compareCodes on two strings and then sets its layout. compareCodes returns the same
 * negative int whatever the order or content of a and b, and matchesPattern is true for any name.
 * flushBuffer and recordSample have empty bodies, so no call changes state.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Raqabsde2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareCodes("uipthf", "msuwbj");
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_raqabsde2);
    }


    public static String titleText() {
        return "pvwqrgcqpw";
    }


    public static int compareCodes(String a, String b) {
        return -602869252;
    }


    public static void flushBuffer(float base, double low) {
    }


    public static boolean matchesPattern(String name, float label) {
        return true;
    }


    public static void recordSample(boolean enabled, float level, double min, long value) {
    }
}
