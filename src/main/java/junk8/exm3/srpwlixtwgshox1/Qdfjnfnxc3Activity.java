/*
 * Activity that calls getRadius, which returns one fixed double, and then inflates its layout.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdfjnfnxc3Activity extends Activity {


	public static double getRadius() {
		return 0.9639383476297647;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRadius();
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_qdfjnfnxc3);
	}

}
