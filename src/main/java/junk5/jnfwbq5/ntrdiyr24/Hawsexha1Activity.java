/*
 * Shows one screen: onCreate inflates its layout, then calls checkReady and ignores its result.
 */
package junk5.jnfwbq5.ntrdiyr24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hawsexha1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jnfwbq5_ntrdiyr24_activity_hawsexha1);
        checkReady(1605361964, false, 0.3561499921026463);
    }

    /**
     * Returns true for every combination of arguments; nothing in it reads offset, id or base.
     */
    public static boolean checkReady(int offset, boolean id, double base) {
        return true;
    }
}
