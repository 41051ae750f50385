/*
 * Android screen that calls describePair with two fixed ints, discards the string, then inflates
 * its layout.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Btuspt6Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		describePair(1338992552, 63566536);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_btuspt6);
	}
	
	/**
	 * The result does not depend on left or right.
	 */
	public static String describePair(int left, int right) {
		return "gvmerx";
	}
}
