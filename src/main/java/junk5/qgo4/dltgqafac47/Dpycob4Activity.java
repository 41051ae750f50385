/*
 * Android screen that inflates its layout first and then calls computeCode with fixed arguments,
 * discarding the result; each helper returns a constant without reading its inputs.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dpycob4Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_dpycob4);
		
		computeCode("jimvbuu", -230444970, 109130575);
	}
	
	/**
	 * Returns the same negative int for any prefix, limit or offset, so a null prefix is accepted.
	 */
	public static int computeCode(String prefix, int limit, int offset) {
		return -20670273;
	}
	
	public static float measureRatio(int size, long duration, String tag, boolean flag) {
		return 0.69184947f;
	}
	
	public static double getThreshold() {
		return 0.5807721946872716d;
	}
}
