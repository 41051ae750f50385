/*
 * Sets this screen's layout after a call to one static helper whose fixed result is ignored.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jivipebh3Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeIndex(0.5541452650785217, 0.8511470732228547, -8303108757531419029L);
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_jivipebh3); 
	}
  

    /**
     * Returns the same int for any d, h and l, including NaN or zero.
     */
    public static int computeIndex(double d, double h, long l) {   
    	return 2064387802;
    }

}
