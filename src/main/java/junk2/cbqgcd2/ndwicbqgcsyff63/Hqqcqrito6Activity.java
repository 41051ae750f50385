/*
 * Activity that calls sumOffsets, ignores its long result, then inflates its layout. Both
 * sumOffsets and mixSeed return fixed longs for any input.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hqqcqrito6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 sumOffsets(0.28732115F,69970548  ,0.051322997F ,"mbdqut"  );


        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_hqqcqrito6);

    }

    		public static long sumOffsets(float size, int tag, float scale, String threshold) {
		 return -8870953572906567127L;

	}

	

    		/**
    		 * Gives the same result for every duration and value pair.
    		 */
    		public static long mixSeed(long duration, int value) {
		 return -6874178478271535409L;

	}

}
