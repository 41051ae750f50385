/*
 * Shows one screen from its layout after calling deriveSeed, whose fixed result is discarded. The
 * other static helpers share no state: applyDelta does nothing and the rest return constants
 * independent of their arguments.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mhmvlx7Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deriveSeed(8229999836613905819L);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_mhmvlx7);
	}
	
	public static void applyDelta(long start,float delta,double scale,long end){
		
	}
	
	public static boolean isPositive(double value){
		return true;
	}
	
	public static float weighValue(int index,String key,long stamp,double weight){
		return 0.16871929f;
	}
	
	public static int sumCounts(int first,int second,long total){
		return 404595970;
	}
	
	/**
	 * Returns the same long for every seed.
	 */
	public static long deriveSeed(long seed){
		return 4017984767104655621L;
	}
}
