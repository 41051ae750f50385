/*
 * Activity that inflates its layout and then calls showNotice, whose body is empty, so creation
 * has no effect beyond the layout; getTag returns one fixed string for any input.
 */
package junk8.ctm4.qibuikrphiw37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hctwjgb1Activity extends Activity {



	public static String getTag(double doubleValue1, String strData2, String strData3, float floatValue4) {
		return "ilr";
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_ctm4_qibuikrphiw37_activity_hctwjgb1);
		showNotice(0.018541098f, 1119083382, "uptcmwud");
	}


	public static void showNotice(float floatValue1, int intValue2, String strData3) {

	}

}
