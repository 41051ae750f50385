/*
 * Shows one fixed layout when the screen is created, then calls a static helper that returns true
 * for any input and changes no state.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_cyscovpp3);
        preloadAssets(0.12979883f);
    }

    public static boolean preloadAssets(float input) {
        return true;
    }
}
