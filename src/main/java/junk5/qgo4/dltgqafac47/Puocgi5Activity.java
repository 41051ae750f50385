/*
 * Android screen that calls computeIndex with fixed arguments, drops the result, then inflates its
 * layout.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Puocgi5Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		computeIndex(0.22884697f, false);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_puocgi5);
	}
	
	/**
	 * Returns the same negative int for any value or flag.
	 */
	public static int computeIndex(float value, boolean flag) {
		return -821362842;
	}
}
