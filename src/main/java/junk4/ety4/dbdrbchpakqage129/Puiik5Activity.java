/*
 * Sets up one screen from its layout; its two static helpers return fixed values, and the one
 * called in onCreate has its result discarded.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Puiik5Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeSeed(false, 0.647707F);
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_puiik5); 
	}
  

    public static long computeSeed(boolean flag, float scale) {   
    	return 8917908231070349922L;
    }


    /**
     * Gives the same result for any arguments, so no input range matters.
     */
    public static float computeDelay(long l, int i, boolean flag, double d) {   
    	return 0.82615834F;
    }

}
