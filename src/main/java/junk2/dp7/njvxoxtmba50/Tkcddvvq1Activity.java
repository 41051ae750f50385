/*
 * Calls measureDelay with a fixed pressure and flag before setting its layout, and discards the
 * returned double.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tkcddvvq1Activity extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		measureDelay(0.4565332F, true);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_tkcddvvq1);
	}
	
	
	
	
	/**
	 * Yields this constant for any pressure1 and isOrigin.
	 */
	public static double measureDelay(float pressure1, boolean isOrigin) {
		return 0.7914875112394926;
	}
	
	
	
	
}
