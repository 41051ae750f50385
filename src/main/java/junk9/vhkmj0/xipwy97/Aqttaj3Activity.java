/*
 * Calls applyFlag, whose body is empty, before inflating the screen layout. hashName and isInRange
 * ignore their inputs and return a fixed int and true.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqttaj3Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyFlag(true,-437146776);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_aqttaj3);
	}
	
	/**
	 * The ignoreCase flag has no effect on the result.
	 */
	public static int hashName(String name,boolean ignoreCase){
		return 868652484;
	}
	
	public static void applyFlag(boolean flag,int value){
		
	}
	
	public static boolean isInRange(float value,int count,double limit){
		return true;
	}
}
