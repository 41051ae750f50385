/*
 * Shows this screen's layout once onCreate has called computeFactor and dropped its value; the
 * four static helpers return constants of their declared types without reading any argument.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tjhhddjm7Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeFactor(-57552915237215194L);
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_tjhhddjm7); 
	}
  

    public static String buildName(long l, float f, boolean flag, long l1) {   
    	return "nxtqdpng";
    }


    public static double computeFactor(long l) {   
    	return 0.20684775378715647;
    }


    /**
     * label may be null and thr may be any double, since neither is read.
     */
    public static float computeRate(float f, double d, String label, double thr) {   
    	return 0.44979995F;
    }


    public static int computeSize(long l) {   
    	return 1306854272;
    }

}
