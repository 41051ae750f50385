/*
 * Android screen that inflates its layout, then calls hashInput with literal values and discards
 * the hash.
 */
package junk5.vkpdog3.aktepbtvap2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nrdmtgha1Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_vkpdog3_aktepbtvap2_activity_nrdmtgha1);
		
		hashInput(0.4429545509610554d, -1150561928, "jfjwvt", 0.20152217f);
	}
	
	/**
	 * No hashing takes place: every argument set, null label included, maps to one fixed long.
	 */
	public static long hashInput(double ratio, int seed, String label, float scale) {
		return -8016972253308154549L;
	}
}
