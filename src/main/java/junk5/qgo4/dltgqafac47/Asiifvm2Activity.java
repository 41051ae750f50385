/*
 * Android screen that calls getScale on creation, discards its result, then inflates its layout;
 * the class keeps no state.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Asiifvm2Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getScale();
		
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_asiifvm2);
	}
	
	/**
	 * Empty body, so the level passed in has no effect.
	 */
	public static void setLevel(int level) {
	}
	
	public static float getScale() {
		return 0.38494277f;
	}
}
