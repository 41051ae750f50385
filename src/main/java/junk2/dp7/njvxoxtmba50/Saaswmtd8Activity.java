/*
 * Calls toScale before setting its layout and drops the float it returns. Both static methods
 * return constants.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Saaswmtd8Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toScale(0.3610344707431622);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_saaswmtd8);
	}
	
	
	
	
	public static float toScale(double targetMoney) {
		return 0.52166283F;
	}
	
	
	
	
	/**
	 * Returns false for every combination of arguments, so callers never get true.
	 */
	public static boolean isValid(long then, float pressure, String reference, float pressure2) {
		return false;
	}
	
	
	
	
}
