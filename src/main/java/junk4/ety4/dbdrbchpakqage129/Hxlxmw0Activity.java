/*
 * Inflates this screen's layout on creation; each of its four static helpers returns one fixed
 * number whatever is passed in, so callers get identical results every time.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hxlxmw0Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// The returned value is ignored, and the call has no side effect on the layout that
		// follows.
		computeWeight();
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_hxlxmw0); 
	}
  

    public static double computeScale(double v) {   
    	return 0.7783780227403883;
    }


    public static int computeCode(boolean flag) {   
    	return -902559239;
    }


    public static float computeWeight() {   
    	return 0.020018637F;
    }


    public static double computeRatio(double a1, float b2) {   
    	return 0.6957855574015377;
    }

}
