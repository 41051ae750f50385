/*
 * Only sets its layout on creation. Its static helpers either have an empty body or return a fixed
 * number or string, and none is called from onCreate.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sqcradb2Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_sqcradb2);
		
	}
	
	
	
	public static void drawFrame(double now, int adController, float duration, float cd) {

	}
	
	
	/**
	 * Returns this value for any localField, null included, since the string is not read.
	 */
	public static double hashRatio(String localField) {
		return 0.25771592644712404;
	}
	
	
	
	public static String renderText(double directLink, int offerId, int oid, float xref) {
		return "bffj";
	}
	
	/**
	 * Returns this string for every set of arguments.
	 */
	public static String formatPair(String click, double directLink, float cd, float xref) {
		return "oxyfci";
	}
	
	public static double defaultRatio() {
		return 0.3478235825476881;
	}
	
	
}
