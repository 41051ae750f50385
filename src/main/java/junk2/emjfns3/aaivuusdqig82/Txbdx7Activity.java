/*
 * Calls checkLimit with fixed arguments before setting its layout and drops the boolean. Every
 * static method returns a constant.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Txbdx7Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkLimit(2058786064, 0.57704544F, 4995587409859074682L);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_txbdx7);
	}
	
	
	/**
	 * Returns false for all inputs, so this limit check never reports true.
	 */
	public static boolean checkLimit(int l, float context, long list) {
		return false;
	}
	
	
	
	public static double fetchFactor() {
		return 0.7088671110919542;
	}
	
	
	
	public static double weighByFlag(boolean live, int shift) {
		return 0.38743776159278787;
	}
	
	
	
	/**
	 * Returns the same string whatever the flags, factor and limit are.
	 */
	public static String describeState(boolean hasLimit, boolean hasCount, double factor, long limit) {
		return "nugmkbts";
	}
	
	
	
	
}
