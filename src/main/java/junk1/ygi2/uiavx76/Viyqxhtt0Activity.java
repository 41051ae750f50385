/*
 * Activity that calls isArmed, ignores the result, then inflates its layout. Its three static
 * helpers return constants and share no state.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Viyqxhtt0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 isArmed(  -6663844456704516518L  );

		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_viyqxhtt0);

    }


    		public static boolean isArmed(long timeout) {
		 return true;

	}

	

    		/**
    		 * True for every input, including a null volume string.
    		 */
    		public static boolean checkFlag(String volume, boolean music, double threshold) {
		 return true;

	}

	

    		public static long currentStamp() {
		 return 4747109723477451499L;

	}

	
}
