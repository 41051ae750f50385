/*
 * Shows a layout after calling prepareLayout, which is empty and so does not prepare the views;
 * the other three helpers return constants.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ghdyigdh1Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		prepareLayout();
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_ghdyigdh1); 
	}
  

    public static void prepareLayout() {   
    	
    }


    public static float computeRatioValue(float f) {   
    	return 0.42044014F;
    }


    /**
     * Returns false for every index, negative or out of range, and for either flag.
     */
    public static boolean isEnabledFlag(int index, boolean flag) {   
    	return false;
    }


    public static int computeRank(String input, String label, float f) {   
    	return 1566874887;
    }

}
