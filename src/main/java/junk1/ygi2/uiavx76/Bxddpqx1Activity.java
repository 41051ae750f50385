/*
 * Activity that calls tryAcquire before inflating its layout and ignores the outcome. Its static
 * helpers keep no state, so resetState has nothing to reset.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxddpqx1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		
		 tryAcquire(  1478750233462100212L  ,  -392508602 ,  1505133532 );


		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_bxddpqx1);

    }


    		public static void resetState() {
		

	}

	

    		/**
    		 * Always false, whatever timestamp, size or position is given.
    		 */
    		public static boolean tryAcquire(long timestamp, int size, int position) {
		 return false;

	}

	

    		public static double estimateDelay(boolean enabled, float volume, int retry, boolean timeout) {
		 return 0.5723053369927444;

	}

}
