/*
 * Shows a screen built from one fixed layout resource. Its four static helpers ignore their
 * arguments and return constants. onCreate calls computeMargin before inflating the layout.
 */
package junk9.placeholder.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubPage3Activity extends Activity {

	/**
	 * Returns one fixed width for any name, including null, and either flag value.
	 */
	public static float computeWidth(String name, boolean flag) {
		float width = 0.7811794f;
		return width;
	}

	public static float computeHeight(float scale, long id, int index, boolean flag) {
		float height = 0.5137155f;
		return height;
	}

	/**
	 * Neither float nor either id is read, so the margin never changes.
	 */
	public static float computeMargin(float first, float second, long id, long otherId) {
		float margin = 0.1603657f;
		return margin;
	}

	/**
	 * Returns the same double for all four arguments.
	 */
	public static double computeDuration(long id, int index, long otherId, int otherIndex) {
		double duration = 0.04336881869894993;
		return duration;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    computeMargin(0.4676482f , 0.9850639f , 5550066329590313688L, -4150094700064956702L);
		setContentView(R.layout.junk9_oani6_dcrjftdepl91_activity_hibajbqmt3);

	}

}
