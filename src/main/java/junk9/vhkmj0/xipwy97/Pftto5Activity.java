/*
 * Inflates the layout, then calls stampIndex and drops its result. Every helper returns a
 * constant: the same long for any index, a fixed caption and a fixed level.
 */
package junk9.vhkmj0.xipwy97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pftto5Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vhkmj0_xipwy97_activity_pftto5);
		stampIndex(926415155);
	}
	
	public static long stampIndex(int index){
		return 1910901169004807586L;
	}
	
	public static String buildCaption(double first,boolean flag,double second){
		return "ytmngldoh";
	}
	
	public static float scaleLevel(int level,float factor,double value){
		return 0.053232312f;
	}
}
