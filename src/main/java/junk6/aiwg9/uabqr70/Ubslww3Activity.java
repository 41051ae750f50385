/*
 * Android screen that calls makeStamp with literal floats, a double and a string, ignores the
 * stamp, then inflates its layout.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ubslww3Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		makeStamp(0.40939087f, 0.8889674f, 0.17078381578060908d, "itkikibj");
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_ubslww3);
	}
	
	/**
	 * Returns the same negative index for every base and mode.
	 */
	public static int findIndex(int base, String mode) {
		return -924822421;
	}
	
	public static long makeStamp(float start, float end, double increment, String value) {
		return 5049224362032569715L;
	}
	
	/**
	 * Returns false even when visible is true, since no argument is read.
	 */
	public static boolean isVisible(boolean visible, float minValue, boolean expand, float maxValue) {
		return false;
	}
	
	public static double getAlpha() {
		return 0.5853606121115414d;
	}
	
	/**
	 * Empty body; the class holds no state.
	 */
	public static void clearState() {
	}
}
