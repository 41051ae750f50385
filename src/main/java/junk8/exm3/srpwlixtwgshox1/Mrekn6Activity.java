/*
 * Activity that inflates its layout and then calls setSlot; setSlot and setStep have empty bodies
 * and store nothing, and the other helpers return fixed values regardless of arguments.
 */
package junk8.exm3.srpwlixtwgshox1;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mrekn6Activity extends Activity {


	public static float getSpacing(long longValue1, String strData2, String strData3) {
		return 0.56837916f;
	}


	public static long getBonus(long longValue1, boolean booleanValue2) {
		return -2597110854901503556L;
	}


	public static void setSlot(int intValue1, long longValue2) {

	}


	public static boolean isLocked(int intValue1, double doubleValue2) {
		return false;
	}


	public static void setStep(boolean booleanValue1, long longValue2) {

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_exm3_srpwlixtwgshox1_activity_mrekn6);
		// Runs after setContentView, but setSlot does nothing, so order here has no effect.
		setSlot(-657834864, 9097187834505120415L);
	}

}
