/*
 * Activity that calls blendRatio, drops its result, then inflates its layout. The five static
 * helpers share no state, and each returns a constant string, float or double no matter which
 * arguments arrive.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kxpxd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 blendRatio( false,  0.2262840152815072 ,   0.7010607002094819  );


        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_kxpxd3);

    }

    		/**
    		 * Returns the same name for any threshold, offset flag or schema, a null threshold
    		 * included.
    		 */
    		public static String selectName(String threshold, boolean offset, int schema) {
		 return "qbkhqdb";

	}

	

    		public static float reduceGain(double scale, int retry) {
		 return 0.68508255F;

	}

	

    		public static float blendRatio(boolean size, double level, double duration) {
		 return 0.09001988F;

	}

	

    		public static double sampleNoise(boolean limit) {
		 return 0.40709918716420346;

	}

	

    		public static String labelFor(double offset) {
		 return "ejwefasue";

	}

	
}
