/*
 * Android screen that calls checkFlags with fixed literals before setting its layout, and ignores
 * the answer.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Irlaf1Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkFlags(false, 753962986006943694L, 1611898801, 1332030253503418723L);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_irlaf1);
	}
	
	/**
	 * Returns false for every combination of state, mask, limit and offset.
	 */
	public static boolean checkFlags(boolean state, long mask, int limit, long offset) {
		return false;
	}
}
