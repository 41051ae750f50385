/*
 * Sets its layout, then calls nextToken and discards the long it returns. Each of the three static
 * methods returns a constant.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gvbcp5Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_gvbcp5);
		nextToken();
		
	}
	
	/**
	 * Returns this long for any base, negate and shift, so no shifting or negation takes place.
	 */
	public static long packKey(int base, boolean negate, int shift) {
		return 8020396392915399347L;
	}
	
	public static long nextToken() {
		return 6705499360439939373L;
	}
	
	
	public static double interpolate(double incrementVideoCpm, double normalVideoCpm, double delta) {
		return 0.33330950635051493;
	}
	
	
	
}
