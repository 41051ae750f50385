/*
 * Inflates one layout in onCreate and then calls a static helper. All four helpers keep no state
 * and return constants regardless of input.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ersmurey4Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_ersmurey4);
		// Its fixed result is discarded, so the screen does not depend on this call.
		getDensityRatio(true,537747258);
	}
	
	public static int countSteps(float first,float second){
		return -949077370;
	}
	
	public static String formatLabel(float first,double value,float second,float third){
		return "xjvacehkbt";
	}
	
	public static float getDensityRatio(boolean flag,int seed){
		return 0.5999056f;
	}
	
	public static boolean isWithinBounds(double value,float limit,int low,int high){
		return true;
	}
}
