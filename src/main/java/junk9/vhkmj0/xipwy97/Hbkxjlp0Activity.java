/*
 * Inflates the layout first, then calls checkAccess, which answers false for every flag and name.
 * The count and size helpers each return a fixed int.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbkxjlp0Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_hbkxjlp0);
		checkAccess(false,"lrwxjh");
	}
	
	public static int maxRetries(){
		return 540041177;
	}
	
	public static boolean checkAccess(boolean flag,String name){
		return false;
	}
	
	public static int defaultCount(){
		return 1954468965;
	}
	
	public static int minSize(){
		return 791829572;
	}
}
