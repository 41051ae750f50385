/*
 * Calls currentScale before setting the layout, discarding its fixed float. animateStep has no
 * body, and measureOffset returns a constant for any labels or coordinates.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Txiqog3Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentScale();
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_txiqog3);
	}
	
	public static float currentScale(){
		return 0.47086602f;
	}
	
	public static void animateStep(double start,double end,float x,float y){
		
	}
	
	public static double measureOffset(float first,String label,float second,String name){
		return 0.848725829650379;
	}
}
