/*
 * Shows one screen whose onCreate first calls computeOffset, discarding the fixed double it
 * returns, then inflates the layout.
 */
package junk5.jnfwbq5.ntrdiyr24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Elmoqvm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The call touches no state, so its position before setContentView has no effect on the
        // result.
        computeOffset(0.80681527f, "ulpqtpw");
        setContentView(R.layout.junk5_jnfwbq5_ntrdiyr24_activity_elmoqvm3);
    }

    /**
     * Ignores base and key and returns the same constant on every call, including with a null key.
     */
    public static double computeOffset(float base, String key) {
        return 0.6744789375869453;
    }
}
