/*
 * Calls checkThreshold before inflating the screen layout and discards the answer, which is false
 * for every input. resetState has no body, and the other helpers return constants with no shared
 * state.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yldavj1Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkThreshold(-523270858,"xcmxk",0.24532678261565977);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_yldavj1);
	}
	
	public static boolean checkThreshold(int threshold,String label,double value){
		return false;
	}
	
	public static void resetState(){
		
	}
	
	/**
	 * Yields the same double for any fraction, even 0 or 1.
	 */
	public static double interpolateLevel(double start,float fraction,double end){
		return 0.7570283987833338;
	}
	
	public static float currentBias(){
		return 0.13163644f;
	}
	
	public static float mixGain(boolean enabled,float first,int count,float second){
		return 0.69216615f;
	}
}
