/*
 * Shows one screen from its layout, then calls ratioFor, which returns the same double for either
 * flag value.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xwkwyamos1Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_xwkwyamos1);
		ratioFor(false);
	}
	
	public static double ratioFor(boolean flag){
		return 0.1843674101945879;
	}
}
