/*
 * Activity that calls getBalance and then inflates its layout; getBalance and getVolume return
 * fixed floats and read none of their arguments, so no input range or null needs checking.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kajmqbaf1Activity extends Activity {



	public static float getBalance(double doubleValue1, double doubleValue2, double doubleValue3) {
		return 0.8532324f;
	}


	public static float getVolume(String strData1, boolean booleanValue2, float floatValue3, long longValue4) {
		return 0.12074113f;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getBalance(0.12720631523994208, 0.0008301427705917908, 0.10187900420956475);
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_kajmqbaf1);
	}

}
