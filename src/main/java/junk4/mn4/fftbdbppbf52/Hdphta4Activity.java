/*
 * Calls getTemperature with a fixed seed and code, drops the result, then inflates the layout.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hdphta4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemperature(840685732423762148L, -1212399709);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_hdphta4);
    }

    /**
     * Seed and code do not affect the returned double; each call yields the same value.
     */
    public static double getTemperature(long seed, int code) {
        return 0.5608154032403012;
    }
}
