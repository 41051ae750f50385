/*
 * Calls currentStamp before setting its layout and drops the result. The other two static methods
 * have empty bodies.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xmpqs4Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentStamp();
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_xmpqs4);
	}
	
	
	
	
	/**
	 * Returns a fixed value rather than reading any clock, so repeated calls always match.
	 */
	public static long currentStamp() {
		return -3632582507500043019L;
	}
	
	
	
	public static void notifyIndex(int count) {
		
	}
	
	
	
	public static void clearState() {
		
	}
	
	
	
}
