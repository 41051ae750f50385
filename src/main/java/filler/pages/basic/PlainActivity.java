/*
 * Activity that calls applyOptions and then inflates a fixed layout. applyOptions has an empty
 * body, so the layout is the only visible effect.
 */
package filler.pages.basic;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PlainActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOptions(true, 8660641318408607170L);
        setContentView(R.layout.junk0_etemvg4_tiehowebvrvakk111_activity_kgpwns3);
    }

    
    
    /**
     * Returns the same constant on each call; onCreate passes applyOptions a different literal,
     * not this value.
     */
    public static long seedValue() {
        return -506231196014404777L;
    }

    
    
    public static void applyOptions(boolean enabled, long seed) {
    }
    
}
