/*
 * Activity that calls getAngle and then inflates its layout; getAngle and getSpeed return fixed
 * literals for any input, and reset has an empty body, so none of them alters state.
 */
package junk8.do4.xoktplbhoghxei116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mbpkbsjdv0Activity extends Activity {



	public static float getAngle(float floatValue1) {
		return 0.61840856f;
	}


	public static double getSpeed(long longValue1, int intValue2, float floatValue3) {
		return 0.3785658699407487;
	}


	public static void reset(double doubleValue1, boolean booleanValue2) {

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAngle(0.7035191f);
		setContentView(R.layout.junk8_do4_xoktplbhoghxei116_activity_mbpkbsjdv0);
	}

}
