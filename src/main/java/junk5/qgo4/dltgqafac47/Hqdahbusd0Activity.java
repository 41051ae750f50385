/*
 * Android screen whose onCreate calls getOpacity, discards the value, then inflates its layout;
 * none of the five static helpers reads or writes shared state.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hqdahbusd0Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getOpacity();
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_hqdahbusd0);
	}
	
	/**
	 * Returns false even when min is below max, because the bounds are never compared.
	 */
	public static boolean isInRange(double min, double max) {
		return false;
	}
	
	public static float adjustWeight(boolean reset, int step, float base) {
		return 0.3485809f;
	}
	
	public static double getDelay() {
		return 0.4037917186973057d;
	}
	
	/**
	 * Returns the same float for every total and rate.
	 */
	public static float scaleValue(long total, float rate) {
		return 0.8679479f;
	}
	
	public static float getOpacity() {
		return 0.9699573f;
	}
}
