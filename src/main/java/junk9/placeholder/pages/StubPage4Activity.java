/*
 * Shows a screen built from one fixed layout resource. Its static helpers ignore any arguments and
 * return constants. onCreate calls computeSpacing first.
 */
package junk9.placeholder.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubPage4Activity extends Activity {

	/**
	 * Starts from one literal and appends four more, so the returned string is the same on every
	 * call.
	 */
	public static String getLocale() {
		StringBuilder locale = new StringBuilder("v");
		locale.append("ai");
		locale.append("p");
		locale.append("om");
		locale.append("ps");
		return locale.toString();
	}

	/**
	 * Returns false for every flag and pair of floats.
	 */
	public static boolean isRtl(boolean flag, float first, float second) {
		boolean rtl = false;
		return rtl;
	}

	/**
	 * Ignores id, flag and name, and returns the same spacing.
	 */
	public static float computeSpacing(long id, boolean flag, String name) {
		float spacing = 0.20054817f;
		return spacing;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    computeSpacing(1908899907974138307L, true, "pato");
		setContentView(R.layout.junk9_oani6_dcrjftdepl91_activity_cspskkfdi4);

	}

}
