/*
 * Android screen that calls tagFor with two false flags before inflating its layout and drops the
 * tag; all five static helpers return constants and share no state.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egbuhq5Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tagFor(false, false);
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_egbuhq5);
	}
	
	public static double getFactor(boolean flag) {
		return 0.6904638859936731d;
	}
	
	public static float getWeight(String tag) {
		return 0.9624364f;
	}
	
	/**
	 * Returns the same step count for every scale and offset, so zero or negative inputs change
	 * nothing.
	 */
	public static int countSteps(double scale, double offset) {
		return 771061182;
	}
	
	public static String tagFor(boolean flag, boolean reset) {
		return "lrpstpgv";
	}
	
	/**
	 * Gives the same label whether ready is true or false.
	 */
	public static String labelFor(boolean ready, double factor) {
		return "hxtvcf";
	}
}
