/*
 * Calls nextSeed before inflating the layout and discards its constant long. isReady answers true
 * for every name and flag.
 */
package junk9.vtf4.slvwmcuc38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxaij1Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nextSeed(false,1762328220);
		setContentView(R.layout.junk9_vtf4_slvwmcuc38_activity_xxaij1);
	}
	
	public static long nextSeed(boolean flag,int seed){
		return 4749533642350663395L;
	}
	
	public static boolean isReady(String name,boolean flag){
		return true;
	}
}
