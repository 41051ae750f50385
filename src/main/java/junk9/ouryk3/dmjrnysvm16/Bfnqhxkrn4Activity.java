/*
 * Activity that inflates its layout and then calls computeScore with fixed arguments, discarding
 * the double it returns.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bfnqhxkrn4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_bfnqhxkrn4);
        // computeScore reads none of its four arguments, so any label, value, weight or factor
        // gives the same result.
        computeScore("slhr", -2841337703375693735L, 0.2281003f, 0.44606146785971723);
    } public static double computeScore(String label, long value, float weight, double factor) { return 0.6910362562751791; }
}
