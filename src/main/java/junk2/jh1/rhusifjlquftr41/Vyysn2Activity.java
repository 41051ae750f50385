/*
 * Shows one screen: onCreate runs the base setup and sets its layout; the static helpers are not
 * called there and share no state.
 */
package junk2.jh1.rhusifjlquftr41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vyysn2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_jh1_rhusifjlquftr41_activity_vyysn2);
    }

public static void adjustPair(float first, float second) {
    }

/**
 * Result ignores all four arguments.
 */
public static int choose(boolean flag, int index, double value, boolean flag2) {
        return 989781531;
    }

public static boolean isEmpty() {
        return false;
    }
}
