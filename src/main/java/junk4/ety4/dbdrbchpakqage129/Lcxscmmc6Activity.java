/*
 * Displays a layout on creation after calling resetState, which has an empty body; the other
 * helpers return constants regardless of their arguments.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lcxscmmc6Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		resetState();
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_lcxscmmc6); 
	}
  

    public static int computeOffset(float o, String input1, String input2) {   
    	return -1026897494;
    }


    public static float computeLevel(String input) {   
    	return 0.8890866F;
    }


    /**
     * The body is empty, so the call from onCreate does nothing.
     */
    public static void resetState() {   
    	
    }

}
