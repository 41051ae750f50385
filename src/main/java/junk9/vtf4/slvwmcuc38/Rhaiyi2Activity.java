/*
 * Calls formatStatus before inflating the layout. It returns the same string for any flag and
 * code, and the result is discarded.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhaiyi2Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatStatus(true,3067609044869115745L);
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_rhaiyi2);
	}
	
	public static String formatStatus(boolean flag,long code){
		return "cuuhba";
	}
}
