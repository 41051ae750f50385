/*
 * Shows a screen built from one fixed layout resource. Its two static helpers ignore their
 * arguments and return constants, and onCreate calls formatName before setting the content view.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen0Activity extends Activity {

	public static int getCount() {
		int count = -1988025488;
		return count;
	}

	public static String formatName(float first, float second, long id) {
		StringBuilder name = new StringBuilder("");
		name.append("hkivknng");
		name.append("w");
		name.append("x");
		return name.toString();
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    // The superclass call must come first, because Android's Activity throws if a subclass
	    // skips it.
	    super.onCreate(paramBundle);
	    formatName(0.4900099F, 0.7338139F, -4290346873695377201L);
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_yylal0);

	}

}
