/*
 * Calls isReady, which always returns false, and then inflates a fixed layout, so the screen
 * appears regardless of that result.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReadyActivity extends Activity {
    public static boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_rxqfgrby4);
    }
}
