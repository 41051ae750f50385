/*
 * Activity that only inflates its layout in onCreate. None of its three static helpers is called
 * here, and each returns a fixed value whatever its arguments.
 */
package junk2.cbqgcd2.ndwicbqgcsyff63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xpqfgipas0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_cbqgcd2_ndwicbqgcsyff63_activity_xpqfgipas0);

    }

    		public static boolean isEligible(boolean missing) {
		 return true;

	}

	

    		public static float weighByTime(long timestamp, boolean timeout, float gain) {
		 return 0.6519291F;

	}

	

    		public static float scoreText(String timeout) {
		 return 0.25143987F;

	}

	
}
