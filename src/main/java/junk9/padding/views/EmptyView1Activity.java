/*
 * Shows a screen built from one fixed layout resource. In this class buildTag runs after
 * setContentView rather than before it.
 */
package junk9.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyView1Activity extends Activity {

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    setContentView(R.layout.junk9_mcnvuv9_fivmyduejw100_activity_rterm1);
	    buildTag(2000851740, -816564478382218551L, 0.19453711759920211, 0.07436192F);
	}

	/**
	 * Ignores all four arguments and joins three literal pieces, so the tag is identical on every
	 * call.
	 */
	public static String buildTag(int index, long id, double value, float scale) {
		StringBuilder tag = new StringBuilder("");
		tag.append("x");
		tag.append("j");
		tag.append("ixt");
		return tag.toString();
	}

}
