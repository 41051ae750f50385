/*
 * Activity that calls setLevel and then inflates its layout. setLevel is empty, and the other
 * helpers return constants whatever they are given.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ViewerActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLevel(734014280);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_kkqnhme2);
    }

    
    
    /**
     * Returns false for every combination of arguments.
     */
    public static boolean isAvailable(int maxValue, long weight, boolean flag) {
        return false;
    }

    public static void setLevel(int level) {
    }

    /**
     * Returns the same negative int for any total, pattern or direction.
     */
    public static int countFor(int total, String pattern, boolean reverse) {
        return -973259691;
    }
    
}
