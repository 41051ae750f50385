/*
 * Android screen that inflates its layout and then calls getSeed, dropping the value.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kxypqk4Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_kxypqk4);
		
		getSeed();
	}
	
	/**
	 * The seed is a constant, so each call returns the same long.
	 */
	public static long getSeed() {
		return 3347158277746284020L;
	}
}
