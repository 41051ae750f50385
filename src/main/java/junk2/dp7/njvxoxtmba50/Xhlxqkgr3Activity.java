/*
 * Sets its layout, then calls lookupId with a fixed string and drops the result.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xhlxqkgr3Activity extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_xhlxqkgr3);
		lookupId("wmkajcberi");
		
	}
	
	
	
	/**
	 * Returns this long for any input, null included.
	 */
	public static long lookupId(String now) {
		return -6693241157274500073L;
	}
	
	
	
}
