/*
 * Activity that inflates its layout and then calls flushBuffer, which has an empty body. fetchBase
 * returns a fixed negative long for any threshold.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdcwlatg4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_qdcwlatg4);


		 flushBuffer(  "qynpya" ,  0.19694825618872236  ,   0.5788044F ,    -284960905969635506L    );

    }

    		/**
    		 * Nothing is written or cleared, so the onCreate call has no effect.
    		 */
    		public static void flushBuffer(String size, double level, float dist, long value) {
		 

	}

	

    		public static long fetchBase(int threshold) {
		 return -9036201062132483408L;

	}

	
}
