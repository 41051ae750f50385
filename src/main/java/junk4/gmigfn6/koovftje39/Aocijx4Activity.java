/*
 * Calls computeAlpha, discards its constant double result, then sets this screen's layout; the
 * helper reads none of its arguments.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aocijx4Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeAlpha(2028048746, false, -874534318);
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_aocijx4); 
	}
  

    public static double computeAlpha(int a, boolean flag, int b) {   
    	return 0.8701024938588925;
    }

}
