/*
 * Android screen that inflates its layout and then calls getCaption, ignoring the caption.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pancjalkh7Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_pancjalkh7);
		
		getCaption();
	}
	
	/**
	 * Always true, while isAllowed below is always false; neither reads its arguments.
	 */
	public static boolean isEnabled(boolean flag, double ratio) {
		return true;
	}
	
	public static boolean isAllowed(int limit) {
		return false;
	}
	
	public static String getCaption() {
		return "jvxk";
	}
}
