/*
 * Activity whose onCreate only calls the superclass and inflates its layout; none of its five
 * static helpers is called there, and each returns a fixed value for any input.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Conwmlec8Activity extends Activity {



	public static String getKind(boolean booleanValue1) {
		return "jmpdlg";
	}


	public static long getStamp(int intValue1, String strData2) {
		return 128951287634859110L;
	}


	/**
	 * Answers false for any arguments, while isActive below answers true for any.
	 */
	public static boolean isAllowed(int intValue1, float floatValue2, int intValue3, float floatValue4) {
		return false;
	}


	public static long getMode(long longValue1) {
		return -3211962173905472326L;
	}


	public static boolean isActive(int intValue1, boolean booleanValue2, float floatValue3, boolean booleanValue4) {
		return true;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_conwmlec8);
	}

}
