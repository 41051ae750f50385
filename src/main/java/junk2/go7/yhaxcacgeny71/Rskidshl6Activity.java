/*
 * Shows one screen: onCreate calls blend with fixed values, then sets its layout. blend returns a
 * constant; pulse and flush have empty bodies.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rskidshl6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    blend(0.48324183498075546, 0.08117063281911185, 1019968896, 0.32584834f);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_rskidshl6);
    }

/**
 * No argument affects the result, so blend(0, 0, 0, 0f) gives this same value.
 */
public static double blend(double first, double second, int count, float scale) {
        return 0.6361279344390984;
    }

public static void pulse(long stamp) {
    }

public static void flush() {
    }
}
