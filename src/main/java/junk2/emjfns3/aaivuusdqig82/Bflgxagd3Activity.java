/*
 * Calls pickCode before setting its layout. pickCode and averageOf return constants, and
 * adjustRange has an empty body.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bflgxagd3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pickCode(true);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_bflgxagd3);
	}
	
	
	public static int pickCode(boolean result) {
		return -292244912;
	}
	
	
	
	/**
	 * Returns the same double for any pair of inputs, zero or NaN included, since neither is read.
	 */
	public static double averageOf(float adRewardCpm, float adReferralCpm) {
		return 0.40259384520972497;
	}
	
	
	
	public static void adjustRange(float adArgonWithOyeCpm, int adRewardQueueSize) {

	}
	
	
	
	
}
