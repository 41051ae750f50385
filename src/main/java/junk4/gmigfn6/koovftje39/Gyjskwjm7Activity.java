/*
 * Calls the empty applyDelay before setting the layout, so no delay takes place; computeBudget
 * returns a fixed int for all arguments.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gyjskwjm7Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		applyDelay(1051348291);
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_gyjskwjm7); 
	}
  

    public static int computeBudget(float f, boolean flag, boolean flag1) {   
    	return 342612479;
    }


    public static void applyDelay(int delayId) {   
    	
    }

}
