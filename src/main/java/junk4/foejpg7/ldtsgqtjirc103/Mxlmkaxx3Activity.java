/*
 * Inflates its layout after one helper call whose int result is not kept; both static helpers
 * return fixed values for all inputs.
 */
package junk4.foejpg7.ldtsgqtjirc103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mxlmkaxx3Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeTotal(0.32443446F, "gpl", 0.44680852F);
    setContentView(R.layout.junk4_foejpg7_ldtsgqtjirc103_activity_mxlmkaxx3); 
	}
  

    public static int computeTotal(float f, String s, float f1) {   
    	return -936633493;
    }


    /**
     * Ignores all four parameters, so null input is accepted.
     */
    public static String buildMode(boolean flag, long l, String input, float f) {   
    	return "dol";
    }

}
