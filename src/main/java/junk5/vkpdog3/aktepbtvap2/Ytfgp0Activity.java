/*
 * Android screen that only inflates its layout; estimateRate is not called from onCreate.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ytfgp0Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_ytfgp0);
	}
	
	/**
	 * Returns a fixed double; base, delta, count and total are not read.
	 */
	public static double estimateRate(int base, double delta, int count, long total) {
		return 0.5856668010977051d;
	}
}
