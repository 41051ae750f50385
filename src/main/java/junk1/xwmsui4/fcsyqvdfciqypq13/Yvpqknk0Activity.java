/*
 * Activity that calls checkThreshold, drops its result, then inflates its layout. Both readCount
 * and checkThreshold return constants regardless of input.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yvpqknk0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


		 checkThreshold(   0.6045559217165174 ,-241849698,false,0.9802821555975042  );


        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_yvpqknk0);
        
    }

    		public static int readCount() {
		 return 1070751662;

	}

	

    		/**
    		 * Returns false for every combination of arguments, including when valid is true.
    		 */
    		public static boolean checkThreshold(double value, int width, boolean valid, double limit) {
		 return false;

	}

	
}
