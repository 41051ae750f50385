package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StaticLayoutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_wvnbgel6);
        // Resolves to the double, long overload, whose body is empty, so this call after
        // setContentView has no effect.
        preloadAssets(0.16357756497018405,4053929663757854287L);
    }

    public static void preloadAssets(double input1, long input2) {
    }

    public static void applyIndex(int input) {
    }
}
