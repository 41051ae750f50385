/*
 * Inflates the layout, then calls countFrames and drops its fixed count. drawMarker has an empty
 * body, and both lookup checks answer true for every key, id or label.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfiun4Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_kfiun4);
		countFrames(0.42722236185204976);
	}
	
	public static void drawMarker(float x,float y){
		
	}
	
	public static int countFrames(double duration){
		return 773882588;
	}
	
	public static boolean isValidLabel(double value,String label){
		return true;
	}
	
	public static boolean hasEntry(String key,long id){
		return true;
	}
}
