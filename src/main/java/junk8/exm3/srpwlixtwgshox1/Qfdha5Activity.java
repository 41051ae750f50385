/*
 * Activity that calls getPriority and then inflates its layout; getDuration, getPriority and
 * getHint each return one literal, ignoring every argument, so a null string passed to them raises
 * no exception.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qfdha5Activity extends Activity {


	public static long getDuration(float floatValue1, double doubleValue2) {
		return 2599463009356890519L;
	}


	public static int getPriority(double doubleValue1, int intValue2, String strData3) {
		return -812540734;
	}


	public static String getHint() {
		return "nfxropu";
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPriority(0.41160960124393153, 2013881506, "nxevkh");
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_qfdha5);
	}

}
