/*
 * Activity that calls getTotal and then inflates its layout; all five static helpers return
 * literals independent of their inputs, and none keeps state between calls.
 */
package junk8.do4.xoktplbhoghxei116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrxnftf1Activity extends Activity {


	public static float getPrice(String strData1) {
		return 0.16480929f;
	}


	public static int getTotal(int intValue1, int intValue2) {
		return 1248313892;
	}


	public static float getHeight(boolean booleanValue1, double doubleValue2, int intValue3, int intValue4) {
		return 0.8150702f;
	}


	public static double getDepth() {
		return 0.23231109777550474;
	}


	public static String getCode(int intValue1) {
		return "mij";
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getTotal reads neither int, so their values do not reach the result.
		getTotal(618058249, -461572828);
		setContentView(R.layout.junk8_do4_xoktplbhoghxei116_activity_hrxnftf1);
	}

}
