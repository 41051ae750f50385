/*
 * Sets the layout first, then calls computeWeightSum and drops its result; each of the four
 * helpers returns a fixed value without reading its parameters.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lcoki3Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_lcoki3); 
		computeWeightSum(0.054158628F, 0.62996715F, 0.6004556F);
	}
  

    public static double computeWeightSum(float w, float bias, float noise) {   
    	return 0.1610658247155098;
    }


    public static String buildKey(int seqId) {   
    	return "qudeif";
    }


    /**
     * No arithmetic is done on base, limit, step or rounds, so neither overflow nor a zero step
     * can cause trouble.
     */
    public static int computeOffsetIndex(long base, long limit, int step, int rounds) {   
    	return -557005602;
    }


    public static boolean isLocked() {   
    	return false;
    }

}
