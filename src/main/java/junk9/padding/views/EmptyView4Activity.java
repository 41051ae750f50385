/*
 * Shows a screen built from one fixed layout resource. Its four static helpers return constants
 * and onCreate calls none of them.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView4Activity extends Activity {

	public static int getPriority() {
		int priority = -1520492690;
		return priority;
	}

	/**
	 * Ignores index and scale; it appends one literal to the builder's initial literal, so the
	 * message never varies.
	 */
	public static String getMessage(int index, float scale) {
		StringBuilder message = new StringBuilder("pnxlupnt");
		message.append("qy");
		return message.toString();
	}

	public static long getDelay() {
		long delay = -1086935444996616918L;
		return delay;
	}

	/**
	 * Returns the same float for any value, id or name, including a null name.
	 */
	public static float computeScale(double value, long id, String name) {
		float scale = 0.17301089f;
		return scale;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);

	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_ailwryk4);

	}

}
