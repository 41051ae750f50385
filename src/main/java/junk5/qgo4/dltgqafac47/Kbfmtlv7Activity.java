/*
 * Android screen that only inflates its layout on creation; its two static helpers are not called
 * here and return constants.
 */
package junk5.qgo4.dltgqafac47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbfmtlv7Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk5_qgo4_dltgqafac47_activity_kbfmtlv7);
	}
	
	public static float getRatio() {
		return 0.6215981f;
	}
	
	/**
	 * Gives the same string for any text, weight or count, null text included.
	 */
	public static String formatText(String text, float weight, int count) {
		return "mblgwhl";
	}
}
