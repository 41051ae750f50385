/*
 * Calls applyTheme, whose body is empty, then sets the layout, so the scale and name passed in
 * change nothing.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fvskr2Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		applyTheme(0.07981354F, "ufaqwymhgc");
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_fvskr2); 
	}
  

    public static void applyTheme(float scale, String name) {   
    	
    }

}
