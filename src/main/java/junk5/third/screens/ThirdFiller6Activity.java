package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static method returns a fixed value.
public class ThirdFiller6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale(1505761270, true);
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_ihnxo6);
    }

    /**
     * Ignores n and inc; the scale is the same fixed float for every input.
     */
    public static float getScale(int n, boolean inc) {
        return 0.0090504885F;
    }

}
