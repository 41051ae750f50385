/*
 * Creates a screen from a fixed layout after calling scaleValue, which returns the same float
 * regardless of value or factor. isEnabled reports false whether flag is true or false.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleValueActivity extends Activity {
    public static float scaleValue(float value, int factor) {
        return 0.056811094f;
    }

    public static boolean isEnabled(boolean flag) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(0.38000977f, -240345854);
        setContentView(R.layout.junk3_lfhemr9_oburjsbdk53_activity_dqysns0);
    }
}
