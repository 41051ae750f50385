/*
 * Shows a single screen: onCreate runs the base setup, calls a constant-returning static helper,
 * then inflates this activity's layout.
 */
package junk2.ffksm6.rdyjjitfhlvk98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Csqgtbbv1Activity extends Activity {
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratio(2096460492, 1069846686);
        setContentView(R.layout.junk2_ffksm6_rdyjjitfhlvk98_activity_csqgtbbv1);
    }

    /**
     * Returns the same long whatever its arguments; no fields are read or written.
     */
    public static long mixSeed(float weight, String tag, float scale, long base) { return -1822575428724211424L;
    }

    public static double ratio(int numerator, int denominator) { return 0.5517399784123336;
    }
}
