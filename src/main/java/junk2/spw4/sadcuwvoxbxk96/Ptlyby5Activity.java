/*
 * Shows a fixed layout as an activity after calling composeMessage, which returns a fixed string
 * whatever flags and text it gets.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ptlyby5Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        composeMessage(false, false, "votnkrw");

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_ptlyby5);
    }

    /**
     * Empty body; calling it does nothing.
     */
    public static void warmUp() {
    }

    public static String composeMessage(boolean first, boolean second, String text) {
        return "voesqver" ;
    }
}
