/*
 * Shows one screen: onCreate calls lastStamp before inflating its layout; the four static helpers
 * share no state and each returns a constant.
 */
package junk2.jh1.rhusifjlquftr41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Llyyqejxo1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    lastStamp();
        setContentView(R.layout.junk2_jh1_rhusifjlquftr41_activity_llyyqejxo1);
    }

public static String sourceName() {
        return "xrpldci";
    }

public static boolean canSkip() {
        return false;
    }

public static long lastStamp() {
        return 5269464029528376411L;
    }

/**
 * True for any value, including zero and negatives.
 */
public static boolean isPositive(double value) {
        return true;
    }
}
