/*
 * Activity that calls toScale, discards the float, then inflates its layout. toWeight, toScale and
 * quantize each return one constant whatever they are passed.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kgnlsck1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 toScale( false );


        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_kgnlsck1);

    }

    		public static float toWeight(boolean valid) {
		 return 0.63651526F;

	}

	

    		public static float toScale(boolean limit) {
		 return 0.13880348F;

	}

	

    		/**
    		 * Negative result for any source, even zero.
    		 */
    		public static int quantize(long source) {
		 return -594503730;

	}

	
}
