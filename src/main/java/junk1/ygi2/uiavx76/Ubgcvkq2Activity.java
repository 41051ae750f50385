/*
 * Activity that calls buildLabel before inflating its layout. buildLabel ignores its title and
 * timestamp and returns a constant string, which onCreate discards.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ubgcvkq2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 buildLabel(  "ctfcs"   ,  -6573069391999215693L  );

		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_ubgcvkq2);

    }


    		public static String buildLabel(String title, long timestamp) {
		 return "xapwb";

	}

	

}
