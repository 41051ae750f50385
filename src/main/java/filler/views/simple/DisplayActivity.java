/*
 * Activity that calls codeFor and then inflates its layout. Each static helper returns a constant
 * of its type and reads none of its arguments.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DisplayActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor(false, 0.9765463F, 0.747730806441144, false);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_gjhhblug8);
    }

    
    
    /**
     * Returns false for every score and limit, so nothing is ever reported as locked.
     */
    public static boolean isLocked(double score, float limit) {
        return false;
    }

    public static long timeoutFor(boolean active, int level) {
        return -3210647416201274290L;
    }

    /**
     * Returns the same int whatever the flags, ratio or score are; onCreate drops it.
     */
    public static int codeFor(boolean locked, float ratio, double score, boolean active) {
        return 569609774;
    }

    public static String nameText() {
        return "xuidykq";
    }

    public static float ratioOf(double score, float baseA, float baseB) {
        return 0.84314007F;
    }
    
}
