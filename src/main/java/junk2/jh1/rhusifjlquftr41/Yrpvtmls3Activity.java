/*
 * Shows one screen: onCreate calls notifyTick with fixed values, then inflates its layout.
 */
package junk2.jh1.rhusifjlquftr41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yrpvtmls3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    notifyTick(0.42480820312878, -1651549393);
        setContentView(R.layout.junk2_jh1_rhusifjlquftr41_activity_yrpvtmls3);
    }

/**
 * Empty body, so the call in onCreate has no effect.
 */
public static void notifyTick(double value, int index) {
    }
}
