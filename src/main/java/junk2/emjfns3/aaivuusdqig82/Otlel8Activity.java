/*
 * Calls the empty refreshView before setting its layout, so creation only inflates that layout.
 */
package junk2.emjfns3.aaivuusdqig82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Otlel8Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshView();
		setContentView(R.layout.junk2_emjfns3_aaivuusdqig82_activity_otlel8);
	}
	
	
	
	/**
	 * Has an empty body and touches no view.
	 */
	public static void refreshView() {
		
	}
	
	
	
}
