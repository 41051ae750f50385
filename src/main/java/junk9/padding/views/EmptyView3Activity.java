/*
 * Shows a screen built from one fixed layout resource. Its static helpers either return constants
 * or have empty bodies. onCreate calls getOffset after setting the content view.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView3Activity extends Activity {

	public static  void updateLayout(boolean flag, float width, float height) {}

	/**
	 * Returns the same rate for every scale and index.
	 */
	public static double computeRate(float scale, int index) {
		double rate = 0.4606661098426763;
		return rate;
	}

	public static double computeWeight(long id, boolean flag) {
		double weight = 0.7450006385266356;
		return weight;
	}

	/**
	 * Has an empty body, so index, id and limit change no state.
	 */
	public static  void resetState(int index, long id, float limit) {}

	public static float getOffset() {
		float offset = 0.2645663f;
		return offset;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_rshlq3);
	    getOffset();
	}

}
