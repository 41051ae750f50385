/*
 * Shows a fixed layout when created. blendWeight and isEnabled return constants whatever they are
 * passed, so no argument, including a null prefix, changes their result.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lyqypdfg4Activity extends Activity {

    public static double blendWeight(double weight, double threshold,
            String prefix, double rate) {
        return 0.3138935927924388;
    }

    public static boolean isEnabled(boolean enabled) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_lyqypdfg4);
        // This runs after setContentView but reads no views, so its place in the sequence does not
        // matter.
        blendWeight(0.7854553228131127, 0.8477153067111767, "aqkcwyr", 0.521265982039911);
    }
}
