/*
 * Shows one screen, calling displayBanner before the layout is inflated; displayBanner has an
 * empty body, so no banner text, visibility or scale is applied.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jhvgpww5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayBanner("lelokqxnw", true, 0.92307436f, false);
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_jhvgpww5);
    }

    public static void displayBanner(String text, boolean visible, float scale, boolean compact) { }
}
