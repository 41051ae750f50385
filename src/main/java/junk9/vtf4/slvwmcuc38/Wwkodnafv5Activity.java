/*
 * Calls averageRate before inflating the layout. It returns one fixed double even though count
 * here is negative, and the caller drops it. summarize and titleFor return fixed strings for any
 * input.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wwkodnafv5Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		averageRate(0.5274268664562959,0.778853229460827,-3574025114943250629L);
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_wwkodnafv5);
	}
	
	public static double averageRate(double first,double second,long count){
		return 0.5509905239674978;
	}
	
	public static String summarize(float value,long count,boolean flag,double ratio){
		return "uocqtngry";
	}
	
	public static String titleFor(boolean first,boolean second){
		return "hogk";
	}
}
