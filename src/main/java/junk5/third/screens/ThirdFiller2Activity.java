package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static method returns a fixed value.
public class ThirdFiller2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isActive reads no state and always answers false, so its order relative to
        // setContentView does not matter.
        isActive();
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_qgdlpwfkb2);
    }

    public static boolean isActive() {
        return false;
    }

}
