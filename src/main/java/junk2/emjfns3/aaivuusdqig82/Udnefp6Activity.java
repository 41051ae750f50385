/*
 * Only sets its layout on creation; labelFor is not called here.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Udnefp6Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_udnefp6);
		
	}
	
	
	/**
	 * Returns this string for every userId.
	 */
	public static String labelFor(long userId) {
		return "aroobpdq";
	}
	
	
}
