/*
 * Activity that calls readTimeout, ignores the long it returns, then inflates its layout. Both
 * pickCount and readTimeout return constants.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mnrftdf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 readTimeout();


        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_mnrftdf5);

    }

    		public static int pickCount(boolean music) {
		 return -927170004;

	}

	

    		public static long readTimeout() {
		 return 1665436336692518671L;

	}

	

    		/**
    		 * The body is empty, so any data string and tag flag are accepted and nothing happens.
    		 */
    		public static void recordTrace(String data, boolean tag) {
		 

	}

	
}
