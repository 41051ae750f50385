/*
 * Shows one screen from its layout, then calls matchesPattern with literal strings and a
 * threshold. Every helper returns a constant, so matchesPattern yields true whatever strings or
 * threshold it gets.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uytgla8Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_uytgla8);
		matchesPattern("wihwuikp","ghbytq","yumxuudb",0.6115079f);
	}
	
	public static float queryGain(){
		return 0.7879049f;
	}
	
	public static boolean matchesPattern(String first,String second,String third,float threshold){
		return true;
	}
	
	/**
	 * The key is never read.
	 */
	public static long widenKey(long key){
		return -5184250394748204194L;
	}
	
	public static float scoreEntry(long id,String name,String label){
		return 0.90421927f;
	}
}
