/*
 * Android screen that calls resolveCount with fixed longs, a rate and a mode before inflating its
 * layout, discarding the count.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jgamj3Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		resolveCount(6057876958613301965L, 7042394102180169361L, 0.1831302f, "sirxla");
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_jgamj3);
	}
	
	/**
	 * Returns the same negative count for any input, key, rate or mode, including a null mode.
	 */
	public static int resolveCount(long input, long key, float rate, String mode) {
		return -1200056566;
	}
}
