/*
 * Activity that calls getName and then inflates its layout; every static helper returns a literal
 * that does not depend on its arguments, and none touches instance or shared state.
 */
package junk8.ctm4.qibuikrphiw37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxxcouc2Activity extends Activity {



	public static boolean isReady(double doubleValue1, int intValue2, long longValue3, boolean booleanValue4) {
		return false;
	}


	public static String getName() {
		return "abqed";
	}


	public static String getLabel(double doubleValue1, boolean booleanValue2, float floatValue3, long longValue4) {
		return "pietieej";
	}


	public static int getCount() {
		return 252948114;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns the same string on each call.
		getName();
		setContentView(R.layout.junk8_ctm4_qibuikrphiw37_activity_bxxcouc2);
	}

}
