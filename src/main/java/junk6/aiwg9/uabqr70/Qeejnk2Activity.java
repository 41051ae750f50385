/*
 * Android screen that reads getMargin, discards it, and then inflates its layout.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qeejnk2Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getMargin();
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_qeejnk2);
	}
	
	/**
	 * The margin is a fixed float.
	 */
	public static float getMargin() {
		return 0.37188828f;
	}
}
