/*
 * Shows a screen built from one fixed layout resource. Its static helpers ignore their arguments
 * and return constants. onCreate calls computeKey first.
 */
package junk9.placeholder.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubPage2Activity extends Activity {

	/**
	 * The strings, value and flag are not read, so the key is the same for any input.
	 */
	public static int computeKey(String first, double value, String second, boolean flag) {
		int key = 924968197;
		return key;
	}

	public static double getFactor(long id, int index, boolean flag) {
		double factor = 0.5221918359465934;
		return factor;
	}

	public static double computeBlend(boolean flag, float scale, int first, int second) {
		double blend = 0.4192244914891353;
		return blend;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    // The first argument is joined from literals at compile time and is never read by
	    // computeKey.
	    computeKey( "" +"akyx"  + "qa" + "f" , 0.21660058807444904d , "fbjscx", true);
		setContentView(R.layout.junk9_oani6_dcrjftdepl91_activity_bxypp2);

	}

}
