/*
 * Android screen that calls buildLabel with fixed numbers before inflating its layout and drops
 * the label; each static helper returns a constant.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Auyiri6Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		buildLabel(0.05258264264141366d, 0.73837143f, 0.37398121792960515d);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_auyiri6);
	}
	
	/**
	 * Returns false for every input, a null text included, since no argument is read.
	 */
	public static boolean isValid(String text, int retries, boolean flag, float limit) {
		return false;
	}
	
	/**
	 * The label does not depend on ratio, rate or scale.
	 */
	public static String buildLabel(double ratio, float rate, double scale) {
		return "mbue";
	}
	
	public static long computeId(float weight, boolean flag) {
		return 575083701947775298L;
	}
}
