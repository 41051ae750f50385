package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static method does nothing.
public class ThirdFiller4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyOptions has an empty body, so these options change nothing on the screen inflated
        // next.
        applyOptions(0.051216125F, false, -1411492403);
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_qvioq4);
    }

    public static void applyOptions(float factor, boolean flag, int count) {}

}
