/*
 * Displays its layout after calling flushQueue; two helpers have empty bodies and the other two
 * return constants, so no queue or buffer state exists in this class.
 */
package junk4.foejpg7.ldtsgqtjirc103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ufiirrmst4Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		flushQueue();
    setContentView(R.layout.junk4_foejpg7_ldtsgqtjirc103_activity_ufiirrmst4); 
	}
  

    public static void flushQueue() {   
    	
    }


    public static int computePriority(boolean flag, long l, long l1, String input) {   
    	return 611674038;
    }


    public static void resetBuffers() {   
    	
    }


    /**
     * Reports true for any input, including NaN.
     */
    public static boolean isReady(float f, double d, double d1, double d2) {   
    	return true;
    }

}
