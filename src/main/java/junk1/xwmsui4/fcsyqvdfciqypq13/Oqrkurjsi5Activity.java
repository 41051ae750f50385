/*
 * Activity that inflates its layout, then calls applyGain and drops the result. Its static helpers
 * ignore their parameters and either return fixed doubles or do nothing.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oqrkurjsi5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_oqrkurjsi5);


		 applyGain(  0.5681883272389623  );

    }

    		public static double blendWeight(boolean music, double data, boolean upsource) {
		 return 0.46562652262404747;

	}

	

    		/**
    		 * The body is empty, so any arguments, a null string included, are accepted without
    		 * effect.
    		 */
    		public static void logEvent(int data, float dist, long source,String amount) {
		 

	}

	

    		public static double applyGain(double source) {
		 return 0.3738157074164685;

	}

	
}
