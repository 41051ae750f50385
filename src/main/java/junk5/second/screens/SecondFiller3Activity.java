package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class SecondFiller3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reset has an empty body, so this call clears no state before the layout is set.
        reset(8683514851560391367L, false);
        setContentView(R.layout.junk5_nrb5_gjkatyvvlhlq4_activity_lowak3);
    }

    /**
     * Same blend for any two floats and either flag.
     */
    public static float computeBlend(float first, float second, boolean flag) {
        return 0.748017F;
    }

    public static void reset(long value, boolean flag) {}

}
