/*
 * Activity that inflates its layout on creation and then calls applyScale; the static helpers each
 * return one fixed literal, read no arguments and share no state, so call order does not matter.
 */
package junk8.ctm4.qibuikrphiw37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Atkivkp3Activity extends Activity {



	public static double getRatio() {
		return 0.3030599639036826;
	}


	public static boolean isEnabled(String strData, int intValue1, long longValue2) {
		return false;
	}


	public static float getLevel() {
		return 0.4048242f;
	}


	public static long applyScale(float floatValue1, String strData2) {
		return -4309274642577379053L;
	}


	public static long getSeedValue(String strData1, float floatValue2, long longValue3, String strData4) {
		return -5322897354789669748L;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_ctm4_qibuikrphiw37_activity_atkivkp3);
		// Runs after the layout is set; the call returns the same long for any input.
		applyScale(0.5054185f, "ebk");
	}

}
