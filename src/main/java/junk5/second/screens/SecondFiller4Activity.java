package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class SecondFiller4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isValid returns true for any text, including null, and for any value.
        isValid("ksiqwrmddq", -3950257037834255842L);
        setContentView(R.layout.junk5_nrb5_gjkatyvvlhlq4_activity_ihxgfgoei4);
    }

    public static boolean isValid(String text, long value) {
        return true;
    }

    /**
     * Same radius on every call.
     */
    public static float getRadius() {
        return 0.0016685724F;
    }

}
