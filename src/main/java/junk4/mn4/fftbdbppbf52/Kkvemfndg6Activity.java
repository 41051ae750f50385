/*
 * Calls getDustLevel(true) before inflating the layout and discards the float. The helpers each
 * return a fixed float between zero and one, whatever their arguments, and share no state.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kkvemfndg6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDustLevel(true);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_kkvemfndg6);
    }

    public static float getCleanliness(String process) {
        return 0.79183394F;
    }

    public static float getDustLevel(boolean enabled) {
        return 0.49752623F;
    }

    public static float getSanitizerLevel(float multiplier) {
        return 0.79882014F;
    }

    /**
     * start, debug, velocity and attempts are not read, so the score does not change with the
     * number of attempts.
     */
    public static float getWashScore(long start, boolean debug, double velocity, int attempts) {
        return 0.42542064F;
    }
}
