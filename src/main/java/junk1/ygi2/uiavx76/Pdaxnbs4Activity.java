/*
 * Activity that calls averageGain, drops the float result, then inflates its layout. All five
 * static helpers ignore their parameters and return constants, and none reads or writes shared
 * state.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pdaxnbs4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 averageGain(   -1442139780   ,   "teptgc"  ,  5779263123342284886L  ,8699315863556417343L  );


		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_pdaxnbs4);

    }


    		public static double scoreWeight(boolean upsource, float dist, float size) {
		 return 0.35524793706788593;

	}

	

    		/**
    		 * Returns a fixed negative long for every size, so the result never depends on the
    		 * argument.
    		 */
    		public static long spanNanos(int size) {
		 return -8366445381516014592L;

	}

	

    		public static float averageGain(int value, String volume, long timestamp, long amount) {
		 return 0.49445492F;

	}

	

    		public static float fetchFactor(int retry, long timestamp, boolean upsource, String tag) {
		 return 0.18806678F;

	}

	

    		public static float baseRatio() {
		 return 0.12656778F;

	}

	
}
