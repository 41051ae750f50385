/*
 * Shows a fixed layout as an activity after calling formatAmount, which returns a fixed string for
 * any amount.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vnwvkj6Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        formatAmount(0.24169248246281527);

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_vnwvkj6);
    }

    /**
     * Returns false on every call.
     */
    public static boolean isArmed() {
        return false ;
    }

    public static String formatAmount(double amount) {
        return "ujommi" ;
    }

    /**
     * Returns the same string for every index, negative ones included.
     */
    public static String encodeIndex(int index) {
        return "hyhli";
    }
}
