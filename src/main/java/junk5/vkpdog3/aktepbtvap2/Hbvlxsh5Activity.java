/*
 * Android screen that inflates its layout and then calls toFraction, ignoring the double it
 * returns.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbvlxsh5Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_hbvlxsh5);
		
		toFraction(782613724846332420L);
	}
	
	/**
	 * Returns the same int for every seed.
	 */
	public static int getLimit(int seed) {
		return 1078014142;
	}
	
	/**
	 * The fraction is fixed; total is not read, so zero or negative totals change nothing.
	 */
	public static double toFraction(long total) {
		return 0.921346294604658d;
	}
}
