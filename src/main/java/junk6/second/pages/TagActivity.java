/*
 * Calls tagFor, which returns the same string for any arguments, then sets one fixed layout; the
 * returned tag is discarded.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TagActivity extends Activity {
    public static String tagFor(double d, boolean z, double d2) {
        return "vef";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(0.21347037587868245d, false, 0.8516679462353146d);
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_gganoect2);
    }
}
