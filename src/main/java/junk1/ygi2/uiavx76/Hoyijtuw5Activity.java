/*
 * Activity that calls isReady, ignores the answer, then inflates its layout. Both pickIndex and
 * isReady return a fixed value whatever they receive.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hoyijtuw5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 isReady(  -596838729  );

		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_hoyijtuw5);

    }


    		public static int pickIndex(double limit, boolean upsource) {
		 return -348034809;

	}

	

    		public static boolean isReady(int data) {
		 return false;

	}

	
}
