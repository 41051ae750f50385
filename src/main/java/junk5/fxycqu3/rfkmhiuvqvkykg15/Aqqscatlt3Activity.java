/*
 * Shows one fixed layout when the screen is created, after calling computeTimeout, which returns
 * the same value whatever flags it gets.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqqscatlt3Activity extends Activity {
/**
 * Returns the same int constant for every input.
 */
public static int chooseMode(float a, boolean b) { return -309260996; }
public static long computeTimeout(int flags) { return 2496624598283262948L; }

    @Override
    public void onCreate(Bundle bundle) {
        // Activity requires this call before onCreate returns, or the framework throws
        // SuperNotCalledException.
        super.onCreate(bundle);
        computeTimeout(-625335824);
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_aqqscatlt3);
    }
}
