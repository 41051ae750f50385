/*
 * Inflates one layout, then passes a literal label to normalizeLabel and drops the result. Each
 * static helper returns a fixed value and never reads its parameters, so the order of calls
 * between them does not matter.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmuof5Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_nmuof5);
		normalizeLabel("siwddthy");
	}
	
	/**
	 * A null label is accepted, since the parameter is never read.
	 */
	public static String normalizeLabel(String label){
		return "hdukrnkgq";
	}
	
	public static String labelForIndex(int index){
		return "giwuhhec";
	}
	
	public static long shiftTicks(long ticks,int shift){
		return -8478513593354223834L;
	}
	
	public static float measureWeight(double value,boolean flag,String label,boolean strict){
		return 0.42747265f;
	}
	
	public static int pickIndex(float weight,boolean flag,long seed){
		return -1276617273;
	}
}
