/*
 * Calls formatLabel before setting its layout and ignores the label. Each static method returns
 * one fixed value, no matter what it is passed.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmukymh5Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatLabel(0.1959736823481577);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_tmukymh5);
	}
	
	
	public static double readRate(double payoutScalar) {
		return 0.2816731656320537;
	}
	
	
	
	public static boolean isActive(long now) {
		return true;
	}
	
	
	
	/**
	 * The latitude argument is not read, so every call returns the same string.
	 */
	public static String formatLabel(double latitude) {
		return "hupqt";
	}
	
	
	
	public static float computeLevel(int timeout, int offset, String timerLabel) {
		return 0.8878423F;
	}
	
	
	
	
}
