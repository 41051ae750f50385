/*
 * Activity that calls getOpacity and then inflates its layout; getOpacity returns the same float
 * whatever value and string it receives.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gkkjjdqmi2Activity extends Activity {

	public static float getOpacity(float floatValue1, String strData2) {
		return 0.8380096f;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getOpacity(0.9520186f, "rcrf");
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_gkkjjdqmi2);
	}

}
