/*
 * Activity that inflates its layout first and then calls nameFor, dropping the string it returns.
 * Its three static helpers take no account of their arguments and return constants.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Femvxdw2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_femvxdw2);


		 nameFor(  0.5886204F,  780885146  ,    -305564732643416285L    );

    }

    		public static String nameFor(float level, int count, long source) {
		 return "fixddpfr";

	}

	

    		public static long peekDuration() {
		 return 3461661182000649225L;

	}

	

    		/**
    		 * A negative constant, not computed from anything.
    		 */
    		public static int sizeLimit() {
		 return -556830933;

	}

	
}
