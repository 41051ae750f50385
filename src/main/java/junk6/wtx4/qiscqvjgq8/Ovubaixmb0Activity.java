/*
 * Calls estimateYield and discards its value, then sets the layout. estimateYield returns one
 * fixed long for any count or ratio, including a negative count such as the -1569867996 passed
 * here.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ovubaixmb0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        estimateYield(-1569867996, 0.1333281771306014);
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_ovubaixmb0);}
    public static long estimateYield(int count, double ratio){ return 8779003696134627176L; }
}
