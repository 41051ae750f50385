/*
 * Shows one screen from its layout; onCreate first calls refreshCoop, which has an empty body, so
 * the visible effect comes from the layout alone.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ihguwoxr8Activity extends Activity {

    public static void updateCoop(float ratio, boolean ok, boolean enabled) { }

    public static void refreshCoop() { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshCoop();
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_ihguwoxr8);
    }
}
