package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static method returns a fixed value.
public class ThirdFiller0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDelta never reads its label, so a null or empty label returns the same value.
        getDelta("qfiy");
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_vsygj0);
    }

    /**
     * Fixed delta for every label.
     */
    public static double getDelta(String label) {
        return 0.2144444980484579;
    }

}
