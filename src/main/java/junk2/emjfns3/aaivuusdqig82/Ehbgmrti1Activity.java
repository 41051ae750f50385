/*
 * Calls scoreOf with fixed arguments before setting its layout. Both static methods return
 * constants.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ehbgmrti1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scoreOf(true, 0.9125128F);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_ehbgmrti1);
	}
	
	
	
	
	public static int scoreOf(boolean flag, float weight) {
		return 81743800;
	}
	
	/**
	 * Takes no input and returns the same negative long on every call.
	 */
	public static long baseTimestamp() {
		return -2947434178980518465L;
	}
	
	
	
}
