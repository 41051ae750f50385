/*
 * Activity that calls isValid and then inflates its layout; isValid answers true for any
 * arguments, and getFrames and getPressure each return one fixed number, with no state shared
 * among them.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Khausaowm7Activity extends Activity {



	public static boolean isValid(int intValue1, int intValue2, int intValue3, boolean booleanValue4) {
		return true;
	}


	public static int getFrames(int intValue1) {
		return -1050492118;
	}


	public static float getPressure(float floatValue1, double doubleValue2, long longValue3, float floatValue4) {
		return 0.04611832f;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isValid(-1366167501, -585828498, 2000495261, true);
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_khausaowm7);
	}

}
