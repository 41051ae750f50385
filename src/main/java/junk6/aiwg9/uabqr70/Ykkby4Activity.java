/*
 * Android screen that calls getScore with a fixed start and rate, discards the score, then
 * inflates its layout.
 */
package junk6.aiwg9.uabqr70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ykkby4Activity extends Activity {
	
	
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getScore(0.2891118f, 0.30933570695408097d);
		
		setContentView(R.layout.junk6_aiwg9_uabqr70_activity_ykkby4);
	}
	
	/**
	 * The code string is constant regardless of seed, limit, base or weight.
	 */
	public static String buildCode(long seed, int limit, int base, double weight) {
		return "yxa";
	}
	
	public static float getScore(float start, double rate) {
		return 0.72451144f;
	}
	
	/**
	 * Empty body, so nothing is recorded.
	 */
	public static void logEvent(double scale, int limit, long total) {
	}
}
