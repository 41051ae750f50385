/*
 * Inflates the layout in onCreate and does nothing else. scaleFactor is not called from onCreate
 * and returns a constant float for any flag and count.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rxoio8Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_rxoio8);}
    public static float scaleFactor(boolean flag, int count){ return 0.40932977f; }
}
