/*
 * Sets this screen's layout after calling computeCount; all five static helpers either return one
 * fixed int or do nothing, so none keeps state or depends on input.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Squrv4Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeCount();
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_squrv4); 
	}
  

    /**
     * Returns one constant; a and b are not read, so overflow cannot arise.
     */
    public static int computeSum(int a, int b) {   
    	return 924051104;
    }


    public static void applyUpdate(int a, int b, long l, String input) {   
    	
    }


    public static int computeCount() {   
    	return -1570873936;
    }


    public static int computeHash(String input, int seedId) {   
    	return -450487997;
    }


    public static void applyAdjustment(int a, float b, long l) {   
    	
    }

}
