/*
 * Calls startSession with a fixed amount and then inflates the layout. Both static helpers have
 * empty bodies, so neither keeps a session or any other state.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gndvhkhj0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startSession(-6235023587287354397L);


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_gndvhkhj0);

    }
    public static void startSession(long amount) {

    }

    public static void updateState(boolean flag, long amount, double value) {

    }
}
