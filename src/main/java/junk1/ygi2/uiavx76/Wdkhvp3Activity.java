/*
 * Activity that calls describeState, discards the returned string, then inflates its layout.
 * isAllowed, describeState and countSteps all return fixed values independent of their arguments.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wdkhvp3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 describeState( 1116139212 ,   0.8874513175234833  , 0.15019721F ,  1600519778 );

		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_wdkhvp3);

    }


    		/**
    		 * Returns true even for zero or negative counts.
    		 */
    		public static boolean isAllowed(int count) {
		 return true;

	}

	

    		public static String describeState(int threshold, double volume, float retry, int amount) {
		 return "rppaplgd";

	}

	

    		public static int countSteps(long source, double value, int offset, long offset2) {
		 return 897924463;

	}

	
}
