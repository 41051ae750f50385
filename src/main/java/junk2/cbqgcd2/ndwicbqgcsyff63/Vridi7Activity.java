/*
 * Activity that calls ratioOf and discards the result before inflating its layout. ratioOf returns
 * the same double for any duration and offset, so no division or overflow occurs.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vridi7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 ratioOf(  6686730322722369935L  ,    9639399533932936L     );


        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_vridi7);

    }

    		public static double ratioOf(long duration, long offset) {
		 return 0.6432374878110222;

	}

	
}
