/*
 * Calls computeRatio with fixed arguments before setting its layout, and discards the double it
 * returns.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kcrwfu6Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeRatio(-8962919266788922487L, -2499447044601122600L, 3514767782689944796L, 0.21378984895349284);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_kcrwfu6);
	}
	
	
	
	/**
	 * Returns this constant for any inputs, so the call in onCreate does not change what the
	 * screen shows.
	 */
	public static double computeRatio(long userId, long now, long lastAutoTap, double adTapIntervalSeconds) {
		return 0.8419817085338939;
	}
	
	
	
}
