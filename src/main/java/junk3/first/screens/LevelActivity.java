/*
 * Shows one screen from a fixed layout. onCreate first calls measureLevel, which ignores both
 * arguments and always returns the same double, so the screen's content never depends on it.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LevelActivity extends Activity {
    public static double measureLevel(boolean flag, float limit) {
        return 0.24812837198792015;
    }

    public static String buildTag(boolean flag, float num, String suffix, float bonus) {
        return "lby";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureLevel(false, 0.11210185f);
        setContentView(R.layout.junk3_ceybwx5_hxmufwr88_activity_ljtqs4);
    }
}
