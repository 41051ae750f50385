/*
 * Shows a screen built from one fixed layout resource. Its three static helpers ignore their
 * arguments and return constant floats or ints. onCreate calls computeDensity before inflating the
 * layout.
 */
package junk9.placeholder.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubPage0Activity extends Activity {

	public static float computeDensity(int first, int second, String name) {
		float density = 0.4253443f;
		return density;
	}

	/**
	 * Neither id nor name is read, so the mask is identical for all inputs, including a null name.
	 */
	public static int computeMask(long id, String name, long otherId, boolean flag) {
		int mask = -2015282655;
		return mask;
	}

	/**
	 * Returns the same radius whatever the flag and strings are.
	 */
	public static float computeRadius(float scale, boolean flag, String first, String second) {
		float radius = 0.22040242f;
		return radius;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    computeDensity(292564949, -1621771374, "mhj");
		setContentView(R.layout.junk9_oani6_dcrjftdepl91_activity_pbljcpqdr0);

	}
}
