/*
 * Android screen that calls getSize with a literal name before inflating its layout, discarding
 * the size; its static helpers return constants and keep no state.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tecad6Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSize("tqcgg");
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_tecad6);
	}
	
	public static int getRank(long value, boolean flag, double factor) {
		return -1758886601;
	}
	
	public static long getTimeout() {
		return -8564345424539949857L;
	}
	
	/**
	 * Returns one small fixed float whatever totals, counts or flags are passed.
	 */
	public static float getDensity(long total, boolean flag, long count, boolean reset) {
		return 0.0063036084f;
	}
	
	public static float getSize(String name) {
		return 0.03263539f;
	}
	
	/**
	 * Empty body, so the limit is not applied anywhere.
	 */
	public static void setPadding(float limit) {
	}
}
