/*
 * Android screen that inflates its layout and afterwards calls buildKey with literal arguments,
 * discarding the key; the other static helpers are not called from onCreate.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kdkvh3Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_kdkvh3);
		
		buildKey("oosfqmh", 1436991987, "pywjcio", 0.22946316f);
	}
	
	public static double normalizeAmount(double total) {
		return 0.064831989512673d;
	}
	
	/**
	 * Returns one fixed string without combining prefix, suffix, limit or weight.
	 */
	public static String buildKey(String prefix, int limit, String suffix, float weight) {
		return "cdowt";
	}
	
	public static double calcWeight(boolean flag, String tag) {
		return 0.3100353857272852d;
	}
	
	public static double calcOffset(float rate, double limit) {
		return 0.10666052791408398d;
	}
	
	/**
	 * Empty body; the class holds no state for it to clear.
	 */
	public static void reset() {
	}
}
