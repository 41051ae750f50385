package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SpareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_pnogcm0);
    }

    /**
     * Ignores every argument, nulls included, and always returns the same fixed long.
     */
    public static long preloadAssets(String input1, boolean input2, long input3, boolean input4) {
        return 4417650804087148814L;
    }
}
