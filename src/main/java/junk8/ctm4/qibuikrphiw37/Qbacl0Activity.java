/*
 * Activity that calls getTitle before inflating its layout; its static helpers return constants
 * regardless of arguments, so the call ahead of setContentView does not change the screen.
 */
package junk8.ctm4.qibuikrphiw37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qbacl0Activity extends Activity {



	public static String getTitle(int intValue1, long longValue2, int intValue3, String strData4) {
		return "dna";
	}


	public static int getCapacity() {
		return 544134622;
	}


	public static double getWeight(long longValue1, int intValue2, String strData3) {
		return 0.09133840472540455;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come first: the platform requires onCreate overrides to call the superclass
		// version.
		super.onCreate(savedInstanceState);
		getTitle(-741731842, -1264885786877676727L, 176498967, "pmosjlgv");
		setContentView(R.layout.junk8_ctm4_qibuikrphiw37_activity_qbacl0);
	}


	public static int getIndex(boolean booleanValue1, float floatValue2, double doubleValue3, String strData4) {
		return -1145899329;
	}

}
