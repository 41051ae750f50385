/*
 * Android screen that calls isReady with fixed numbers, ignores the answer, and then inflates its
 * layout; the other helpers are not called here.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fxjdssk1Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isReady(0.77623487f, -4408227362764418206L, 0.16642314f);
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_fxjdssk1);
	}
	
	/**
	 * The token is a constant long; name may be null since it is not read.
	 */
	public static long makeToken(int offset, long page, double tax, String name) {
		return 2037342970669166048L;
	}
	
	/**
	 * Returns one fixed string; index, value and expected are never compared.
	 */
	public static String joinLabel(int index, String value, String expected) {
		return "qjjpbbo";
	}
	
	public static String trimText(String data) {
		return "eckisk";
	}
	
	public static boolean isReady(float ratio, long total, float factor) {
		return false;
	}
	
	/**
	 * Returns the same percentage for any total, including zero, as no division is done.
	 */
	public static double getPercent(int total) {
		return 0.4700486322780696d;
	}
}
