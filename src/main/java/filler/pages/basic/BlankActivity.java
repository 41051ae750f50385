/*
 * Activity that shows one fixed layout. Before inflating it, onCreate calls a static helper and
 * discards what it returns.
 */
package filler.pages.basic;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankActivity extends Activity {

    
    
    /**
     * super.onCreate runs first, as Activity requires; the helper runs next, and the layout is
     * inflated last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset("jqiuykx", 0.62761366F);
        setContentView(R.layout.junk0_etemvg4_tiehowebvrvakk111_activity_evemv4);
    }

    
    
    /**
     * Ignores both arguments and returns the same constant on every call.
     */
    public static double computeOffset(String itemCode, float weight) {
        return 0.9516371067349682;
    }
    
}
