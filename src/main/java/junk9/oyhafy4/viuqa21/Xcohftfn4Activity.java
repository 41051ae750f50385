/*
 * Activity that calls getLoadFactor before setting its layout and discards the value.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xcohftfn4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLoadFactor(8268972346931088063L);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_xcohftfn4);
    }

    /**
     * Returns the same factor for any threshold, so no range check is needed.
     */
    public static double getLoadFactor(long threshold) {
        return 0.9264276218053217;
    }
}
