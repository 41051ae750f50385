/*
 * Activity that calls applyTuning with fixed arguments and then inflates one layout. applyTuning
 * does nothing, and describeLabel returns one fixed string.
 */
package filler.pages.basic;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StaticActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTuning(0.8914464404762237, -1860901127, false, 0.556896F);
        setContentView(R.layout.junk0_etemvg4_tiehowebvrvakk111_activity_kyhxvr1);
    }

    
    
    /**
     * Returns the same string for every combination of arguments.
     */
    public static String describeLabel(float biasPct, long rankScore, long saltCode) {
        return "mesou";
    }

    /**
     * Reads none of its arguments and has no body.
     */
    public static void applyTuning(double alphaFactor, int cycles, boolean reverse, float baseRate) {
    }
    
}
