/*
 * Shows one screen from its layout after calling updateStep, whose body is empty, so none of its
 * four arguments has any effect.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pbfsmggf2Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateStep(0.034005582f,false,2474110779084028189L,-85425404);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_pbfsmggf2);
	}
	
	public static void updateStep(float ratio,boolean flag,long timestamp,int step){
		
	}
}
