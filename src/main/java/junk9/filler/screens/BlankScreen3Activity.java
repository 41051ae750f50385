/*
 * Shows a screen built from one fixed layout resource. Its static helpers return constants or do
 * nothing, whatever their arguments. onCreate calls computeHash before setContentView.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen3Activity extends Activity {

	/**
	 * Seed, index, key and salt are not read, so the same int comes back for any input, including
	 * a null key.
	 */
	public static int computeHash(long seed, int index, String key, long salt) {
		int hash = -486886130;
		return hash;
	}

	public static  boolean isAllowed(int code, long id, String name, float limit) {
		boolean flag = false;
		return flag;
	}

	/**
	 * Has an empty body, so width and height are never applied.
	 */
	public static  void applySize(boolean flag, int width, int height) {}

	public static long getTimeout() {
		long timeout = -863051674636219266L;
		return timeout;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    computeHash(-8520680877445168256L, -1082839534, "vsu", 974617898450750384L);
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_xkwlmu3);

	}

}
