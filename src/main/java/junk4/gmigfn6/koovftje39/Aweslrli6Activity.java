/*
 * Sets the layout after calling computeGain with its result ignored; both helpers return
 * constants, and computeGain reads neither string.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aweslrli6Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeGain(0.6536346431232688, "vjqkhnm", "munxht");
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_aweslrli6); 
	}
  

    public static float computeGain(double d, String a, String b) {   
    	return 0.9974382F;
    }


    /**
     * Takes no arguments and gives a fixed result.
     */
    public static int computeLimit() {   
    	return 1834323144;
    }

}
