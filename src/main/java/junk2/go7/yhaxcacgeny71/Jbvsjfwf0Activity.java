/*
 * Shows one screen: onCreate inflates its layout first and calls baseRate afterward; neither
 * static method touches any field.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jbvsjfwf0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_jbvsjfwf0);
    baseRate();
    }

/**
 * Empty body, so any pair of floats is accepted.
 */
public static void tuneRange(float low, float high) {
    }

public static float baseRate() {
        return 0.061120152f;
    }
}
