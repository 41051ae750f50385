/*
 * Shows a screen built from one fixed layout resource after calling trackEvent, which has an empty
 * body and ignores its three longs.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BlankScreen4Activity extends Activity {

	public static void trackEvent(long first, long second, long third) {}

	@Override
	public void onCreate(Bundle paramBundle) {

	    super.onCreate(paramBundle);
	    trackEvent(-8902610708117736343L, -5168087790181955480L, -1289687279337237717L);
		setContentView(R.layout.junk9_lgsdqm0_imgsf40_activity_qaklrr4);

	}

}
