/*
 * Only sets its layout on creation. Its two static helpers return fixed values and are not called
 * from onCreate.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cbtevypm0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_cbtevypm0);
	}
	
	
	
	public static int selectIndex(boolean left) {
		return 1390873324;
	}
	
	
	
	/**
	 * Returns this float whatever flag, weight, cutoff and seed are.
	 */
	public static float blendValue(boolean flag, float weight, float cutoff, long seed) {
		return 0.47954595F;
	}
	
	
}
