/*
 * Shows one screen: onCreate restores platform state, inflates this activity's layout, then calls
 * timedRatio. Each static helper ignores its arguments and returns a fixed literal, so the helpers
 * share no state.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcvahndoe7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_bcvahndoe7);
        // The returned 0.6654385335560815 is discarded, so this call leaves the screen unchanged.
        timedRatio(-8442139081253721945L,-5284395642709598461L,0.01318109f,500602624);
    }
    public static float flagScale(boolean enabled,boolean debug){
        return 0.015948832f;
    }
    public static double timedRatio(long start,long end,float steps,int minutes){
        return 0.6654385335560815;
    }
    public static float labelWeight(double ratio,String percentage,double weight,String label){
        return 0.947816f;
    }
    public static int slotCount(float opacity,double marginy,int marginz){
        return 2061457357;
    }
}
