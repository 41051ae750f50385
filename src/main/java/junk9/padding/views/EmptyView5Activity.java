/*
 * Shows a screen built from one fixed layout resource. Its static helpers ignore their arguments
 * and return constants. onCreate calls describeId after setting the content view.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView5Activity extends Activity {

	public static long computeSeed(long first, long second, float scale) {
		long seed = -6611790622557053794L;
		return seed;
	}

	/**
	 * The id is never read; four literal pieces are appended to an empty builder, so every id
	 * gives the same description.
	 */
	public static String describeId(long id) {
		StringBuilder description = new StringBuilder("");
		description.append("emdk");
		description.append("p");
		description.append("w");
		description.append("tsjw");
		return description.toString();
	}

	/**
	 * Returns one fixed long for any double, including NaN or infinity.
	 */
	public static long toTicks(double value) {
		long ticks = -5904495608108108843L;
		return ticks;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_xjmkehxq5);
	    describeId(-3617433319477048946L);
	}

}
