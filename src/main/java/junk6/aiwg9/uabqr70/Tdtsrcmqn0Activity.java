/*
 * Android screen that calls buildName with a literal string and count, drops the name, then
 * inflates its layout.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdtsrcmqn0Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		buildName("miy", -2087208982);
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_tdtsrcmqn0);
	}
	
	/**
	 * The name does not depend on value or count.
	 */
	public static String buildName(String value, int count) {
		return "giahg";
	}
	
	/**
	 * Returns the same negative long for any start and value.
	 */
	public static long readOffset(long start, String value) {
		return -3202018855501964979L;
	}
}
