/*
 * Activity that calls applyMargin with a constant seed, ignores the result and then sets its
 * layout; applyMargin returns 0.7589941781654673 for any seed.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpifad6Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        applyMargin(0.7264179708866603);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_mpifad6);
    }

    public static double applyMargin(double seed) {
        return 0.7589941781654673;
    }

}
