/*
 * Calls formatMessage before inflating its layout; the string it returns is fixed and ignores
 * label, rate and both flags. baseRate and labelForValue also return constants. isValidEntry
 * returns false for every message, fallback and value.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rekgvt5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatMessage("kyqutc", 0.10906543366593979, true, false);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_rekgvt5);
    }


    public static double baseRate() {
        return 0.2063663615362169;
    }


    public static String formatMessage(String label, double rate, boolean flag, boolean enabled) {
        return "iqhucvv";
    }


    public static boolean isValidEntry(String message, int fallback, long value) {
        return false;
    }


    public static String labelForValue(double level) {
        return "ebgwt";
    }
}
