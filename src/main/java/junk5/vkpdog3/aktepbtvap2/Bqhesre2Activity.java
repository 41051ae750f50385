/*
 * Android screen that passes two fixed longs to setWindow before inflating its layout; setWindow
 * stores nothing, so the call leaves no trace.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bqhesre2Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setWindow(2337957243663474684L, 730078627129317291L);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_bqhesre2);
	}
	
	/**
	 * Returns false for every argument set, whatever the attempts count.
	 */
	public static boolean shouldRetry(boolean flag, long offset, double ratio, int attempts) {
		return false;
	}
	
	/**
	 * Text and format are not parsed; every call returns the same negative long.
	 */
	public static long parseStamp(String text, boolean flag, String format) {
		return -7246831867342718560L;
	}
	
	public static void setWindow(long high, long low) {
	}
}
