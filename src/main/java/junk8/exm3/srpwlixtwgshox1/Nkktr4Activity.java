/*
 * Activity that calls isFlagged and then inflates its layout; isFlagged answers false for any
 * input, and getLabelText and getDensity return fixed values, so no helper depends on another or
 * on state.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nkktr4Activity extends Activity {



	public static boolean isFlagged(float floatValue1, double doubleValue2, double doubleValue3, String strData4) {
		return false;
	}


	public static String getLabelText(long longValue1) {
		return "xmfhlr";
	}


	public static float getDensity(boolean booleanValue1, double doubleValue2, double doubleValue3, double doubleValue4) {
		return 0.2422505f;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFlagged(0.38479614f, 0.544933519569049, 0.4598146253524613, "pdeqh");
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_nkktr4);
	}

}
