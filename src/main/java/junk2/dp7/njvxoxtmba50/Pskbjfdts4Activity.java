/*
 * Sets its layout first, then calls readIndex and drops the fixed int it returns.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pskbjfdts4Activity extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_pskbjfdts4);
		readIndex(5860378079931266949L);
		
	}
	
	
	
	
	/**
	 * Returns the same float for any stroke, null included, without parsing it.
	 */
	public static float parseWeight(String stroke) {
		return 0.62351775F;
	}
	
	
	
	
	public static int readIndex(long now) {
		return -1827342002;
	}
	
	
	
}
