/*
 * Calls computeScale and discards its result, then inflates this activity's layout. computeScale
 * and baseSeed each return a fixed constant, whatever arguments are passed.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cgpgxtyl5Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        // The float returned here is neither stored nor passed on.
        computeScale(0.8666189204405794, -7608027896801428985L, 0.5951488879650978, 1204003725);
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_cgpgxtyl5);}
    public static float computeScale(double ratio, long amount, double otherRatio, int count){ return 0.32381594f; }
    public static long baseSeed(){ return 253853291068472943L; }
}
