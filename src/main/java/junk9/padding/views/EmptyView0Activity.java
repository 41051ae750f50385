/*
 * Shows a screen built from one fixed layout resource. Its four static helpers each return a
 * constant of their own type, whatever the arguments. onCreate calls none of them.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView0Activity extends Activity {

	/**
	 * Neither string argument is read, so null strings are accepted and the result never changes.
	 */
	public static int computeColor(float scale, String first, String second) {
		int color = -1247741115;
		return color;
	}

	public static long getStamp(boolean flag) {
		long stamp = 777167604155236080L;
		return stamp;
	}

	public static int computeOffset(long id, int index, boolean flag, float scale) {
		int offset = 1176536925;
		return offset;
	}

	/**
	 * Returns the same alpha whether flag is true or false.
	 */
	public static float getAlpha(boolean flag) {
		float alpha = 0.20043504f;
		return alpha;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);

	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_veupaogqs0);

	}

}
