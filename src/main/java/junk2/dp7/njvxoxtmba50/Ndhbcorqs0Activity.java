/*
 * Passes a fixed id to an empty resetCounter before setting its layout. Its other static checks
 * and counts return constants regardless of their arguments.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ndhbcorqs0Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetCounter(-8386728992526294720L);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_ndhbcorqs0);
	}
	
	
	
	public static boolean isEnabled() {
		return true;
	}
	
	
	
	public static int countItems(float random, long id, String adId, long now) {
		return 2075395289;
	}
	
	
	
	/**
	 * Returns false for every input, null strings included, since no argument is read.
	 */
	public static boolean matchesPattern(boolean isMainActivity, String inputString, String pattern) {
		return false;
	}
	
	
	
	public static void resetCounter(long adId) {
		
	}
	
	
	
}
