/*
 * Shows a screen built from one fixed layout resource. onCreate first calls buildLabel, then
 * inflates the layout; both static helpers return fixed values.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen1Activity extends Activity {

	public static int computeLevel(boolean flag, double weight, float limit, int index) {
		int level = 1807178094;
		return level;
	}

	/**
	 * Ignores value, id and prefix, and appends four literal pieces to an empty builder, so every
	 * call returns the same string.
	 */
	public static String buildLabel(double value, long id, String prefix) {
		StringBuilder label = new StringBuilder("");
		label.append("l");
		label.append("xf");
		label.append("qrr");
		label.append("y");
		return label.toString();
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    buildLabel(0.4964128770211512, 8087401413671341594L, "aorcpe");
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_foooyuys1);

	}

}
