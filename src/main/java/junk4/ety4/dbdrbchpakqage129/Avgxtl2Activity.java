/*
 * Shows one screen built from its layout resource; the static helpers ignore every argument and
 * return fixed values.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Avgxtl2Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// The result is dropped and buildLabel keeps no state, so this call does not change what
		// is shown.
		buildLabel(false, -464200086, "fultuxtrhj");
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_avgxtl2); 
	}
  

    public static long computeId(String n, boolean x) {   
    	return 7478101637397096033L;
    }


    public static boolean isEnabled(boolean flag) {   
    	return true;
    }

    public static String buildLabel(boolean flag, int num, String text) {   
    	return "kaak";
    }

}
