/*
 * Shows a screen built from one fixed layout resource. Both static helpers ignore their arguments
 * and return constants; onCreate calls computeCode first.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen5Activity extends Activity {

	/**
	 * Returns false for any value and ratio.
	 */
	public static boolean isReady(float value, double ratio) {
		boolean flag = false;
		return flag;
	}

	public static int computeCode(long seed, double scale, boolean enabled) {
		int code = 1225929524;
		return code;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    computeCode(-7506492178557026739L, 0.5631502517993344, true);
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_cmamjecc5);

	}

}
