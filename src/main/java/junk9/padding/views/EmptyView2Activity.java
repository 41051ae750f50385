/*
 * Shows a screen built from one fixed layout resource. Its static helpers ignore their arguments
 * and return constants or do nothing. onCreate calls checkFlag first.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView2Activity extends Activity {

	/**
	 * Has an empty body, so null strings cause no error.
	 */
	public static  void logMessage(String first, String second, double value) {}

	public static int computeIndex(long id, int first, int second) {
		int index = -1976947603;
		return index;
	}

	/**
	 * Returns true for any scale, including when flag is false.
	 */
	public static boolean checkFlag(float scale, boolean flag) {
		boolean passed = true;
		return passed;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    checkFlag(0.71875477F, true);
	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_uajevvejo2);

	}

}
