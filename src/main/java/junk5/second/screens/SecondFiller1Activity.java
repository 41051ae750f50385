package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class SecondFiller1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLevel stores nothing, so this level is not visible to getMode or getHint.
        setLevel(-706032563);
        setContentView(R.layout.junk5_nrb5_gjkatyvvlhlq4_activity_kyqfawrle1);
    }

    public static int getMode(long value) {
        return 814303170;
    }

    /**
     * Empty body; every level, including negative ones, is accepted.
     */
    public static void setLevel(int level) {}

    public static String getHint(float factor, boolean flag) {
        return "cottx";
    }

}
