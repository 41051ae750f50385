/*
 * Activity that calls getWeightFactor, which returns a fixed double, and then inflates its layout.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kwkdmv0Activity extends Activity {


	public static double getWeightFactor() {
		return 0.79727497005752;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWeightFactor();
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_kwkdmv0);
	}

}
