/*
 * Activity that calls getColor and then inflates its layout; each static helper, including getSize
 * declared after onCreate, returns a fixed literal and ignores its parameters.
 */
package junk8.ctm4.qibuikrphiw37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rxeeybd4Activity extends Activity {



	public static float getScale(long longValue1) {
		return 0.80680984f;
	}


	public static long getOffset(int intValue1, long longValue2, long longValue3) {
		return -6043244550690940268L;
	}


	public static long getColor(String strData1, int intValue2, double doubleValue3, double doubleValue4) {
		return -1373570176675996284L;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The double arguments have no effect; the same long comes back for any values.
		getColor("mjwdkikq", -1129194084, 0.16954053784919265, 0.061472067824644205);
		setContentView(R.layout.junk8_ctm4_qibuikrphiw37_activity_rxeeybd4);
	}


	public static int getSize(long longValue1, long longValue2) {
		return -883657194;
	}

}
