/*
 * Calls lookupWeight with a literal key, which returns the same double for any key, then inflates
 * the screen's layout.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yeegreyk0Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lookupWeight("qkjnerpa");
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_yeegreyk0);
	}
	
	public static double lookupWeight(String key){
		return 0.481430076431131;
	}
}
