/*
 * Shows a screen built from one fixed layout resource. Its four static helpers ignore any
 * arguments and return fixed values; onCreate calls getCaption before inflating the layout.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen2Activity extends Activity {

	public static  boolean isVisible() {
		boolean flag = false;
		return flag;
	}

	public static String getCaption() {
		// Starts the builder with a literal and appends two more, so the caption is always the
		// same three-part string.
		StringBuilder title = new StringBuilder("w");
		title.append("iglbs");
		title.append("y");
		return title.toString();
	}

	public static double computeRatio(boolean first, boolean second) {
		double ratio = 0.3011402849328424;
		return ratio;
	}

	/**
	 * Returns false for every combination of inputs.
	 */
	public static boolean isValid(boolean flag, double value, long id, double limit) {
		boolean valid = false;
		return valid;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    BlankScreen2Activity.getCaption() ;
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_iidspy2);

	}

}
