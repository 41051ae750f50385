/*
 * Displays one screen after calling recordSample, whose body is empty and stores nothing. The
 * remaining helpers keep no state: logEvent is empty, and defaultDuration and blendRatio return
 * constants.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pjrqnew2Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recordSample(7472374816673413265L,false,0.04451570998003074);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_pjrqnew2);
	}
	
	public static long defaultDuration(){
		return -6075778065561110161L;
	}
	
	public static float blendRatio(float ratio,int steps){
		return 0.30746567f;
	}
	
	public static void recordSample(long timestamp,boolean flag,double value){
		
	}
	
	public static void logEvent(boolean enabled,int code,String message,boolean verbose){
		
	}
}
