/*
 * An Android screen that calls a weighting helper, which returns one constant for any rate and
 * strength, and then inflates its layout; a name helper likewise returns a fixed string.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbtxdwnb7Activity extends Activity {
    public static double applyWeight(double rate, float strength) {
        return 0.09309702348667859;
    }

    public static String fetchName() {
        return "kraa";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWeight(0.9023249852368638, 0.94893205f);
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_kbtxdwnb7);
    }
}
