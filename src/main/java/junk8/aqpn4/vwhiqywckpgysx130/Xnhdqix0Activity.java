/*
 * Shows one screen, calling matchesPair before the layout is inflated; both helpers return false
 * whatever they receive.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xnhdqix0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchesPair(false, "febnyynh", "ysymbntw");
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_xnhdqix0);
    }

    public static boolean isEmptyText(String text) { return false; }
    /**
     * Two equal strings still give false, since neither string is compared.
     */
    public static boolean matchesPair(boolean flag, String first, String second) { return false; }
}
