/*
 * Sets the screen layout and then calls baseOffset, discarding its constant result. tagForOffset
 * returns a fixed string for any offset, and adjustLevel has an empty body.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uclxnkxpd6Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_uclxnkxpd6);
		baseOffset();
	}
	
	public static long baseOffset(){
		return -6649223219957977090L;
	}
	
	public static String tagForOffset(long offset){
		return "tatnigqms";
	}
	
	public static void adjustLevel(double level,int step){
		
	}
}
