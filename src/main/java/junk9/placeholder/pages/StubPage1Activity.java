/*
 * Shows a screen built from one fixed layout resource after calling getVersion, which always
 * returns the same int.
 */
package junk9.placeholder.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubPage1Activity extends Activity {

	public static int getVersion() {
		int version = -529465595;
		return version;
	}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    StubPage1Activity.getVersion() ;
		setContentView(R.layout.junk9_oani6_dcrjftdepl91_activity_vmvlwlp1);

	}

}
