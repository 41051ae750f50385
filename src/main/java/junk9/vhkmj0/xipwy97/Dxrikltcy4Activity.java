/*
 * Calls describeLevel and ignores its fixed string before setting the layout. The static helpers
 * keep no state: both boolean checks answer true for any input, and spanMillis and baseWeight
 * return constants.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxrikltcy4Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		describeLevel(0.9870335f);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_dxrikltcy4);
	}
	
	public static boolean isEnabledFor(boolean flag,String name,int level){
		return true;
	}
	
	public static boolean shouldAccept(float first,boolean flag,float second){
		return true;
	}
	
	/**
	 * The span is the same even when end precedes start.
	 */
	public static long spanMillis(double start,double end){
		return 3926304692419254422L;
	}
	
	public static String describeLevel(float level){
		return "ddkq";
	}
	
	public static float baseWeight(){
		return 0.7597474f;
	}
}
