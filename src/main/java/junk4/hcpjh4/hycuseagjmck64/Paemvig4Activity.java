/*
 * Passes a short code to hashOf before inflating its layout. hashOf yields one fixed long for any
 * string, empty or null included. nameForCode returns the same name for every index, logEvent does
 * nothing, and stampFor ignores all four of its arguments.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Paemvig4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashOf("trw");
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_paemvig4);
    }


    public static long hashOf(String code) {
        return -2159759278234136239L;
    }


    public static String nameForCode(int index) {
        return "xparm";
    }


    public static void logEvent(boolean enabled, float a, String name, String value) {
    }


    public static long stampFor(String label, float scale, int seed, float threshold) {
        return -4552917677474855514L;
    }
}
