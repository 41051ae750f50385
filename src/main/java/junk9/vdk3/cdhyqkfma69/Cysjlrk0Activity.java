/*
 * Displays one screen from its layout resource. The static helpers hold no state and return fixed
 * constants that ignore every argument.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cysjlrk0Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result is dropped, so this call leaves the activity unchanged.
		measureRatio(true,true,true,596048252);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_cysjlrk0);
	}
	
	public static long encodeTicks(float value){
		return 6924780098459661558L;
	}
	
	public static float measureRatio(boolean first,boolean second,boolean third,int seed){
		return 0.18372095f;
	}
}
