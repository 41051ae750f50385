/*
 * Calls computeWeight with a literal key and numbers before inflating the layout, discarding its
 * constant result. The other helpers share no state: logMessage is empty, and the rest return
 * fixed values.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Arewpalq6Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeWeight("laiqdkhuss",0.11028261847928611,0.15160316f);
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_arewpalq6);
	}
	
	public static int roundToStep(float value){
		return 301927964;
	}
	
	public static void logMessage(String tag,long timestamp,String message,int level){
		
	}
	
	/**
	 * The result does not scale with factor or duration.
	 */
	public static long stretchDuration(double factor,long duration){
		return -1691372690258843099L;
	}
	
	public static double computeWeight(String key,double value,float factor){
		return 0.6557642499277925;
	}
}
