/*
 * Shows a layout, then passes fixed arguments to an empty static method. The other static helpers
 * return a fixed number or do nothing, whatever their inputs.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dlgbt7Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_dlgbt7);
		applySettings(false, -5085456386224320329L, -7076034369943437542L, false);
	}
	
	
	
	
	public static void applySettings(boolean collectDeviceIdentifier, long installTime, long lastLaunch, boolean isMainActivity) {
		
	}
	
	
	
	public static double scaleValue(float dpi, double cd, String specialPath) {
		// Returns this constant for any dpi, cd or specialPath, null included.
		return 0.348345282300456;
	}
	
	
	
	
	public static void clearFlags(int dpi, String apkVersion, float cd) {

	}

	
	
}
