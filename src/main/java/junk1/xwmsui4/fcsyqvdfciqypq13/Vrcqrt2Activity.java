/*
 * Activity that inflates its layout and then calls measureRatio, discarding the returned double.
 * Both isValid and measureRatio return constants no matter what is passed.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vrcqrt2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_vrcqrt2);


		 measureRatio(    8120644896030799032L     ,0.7954696F,      1406694788  ,0.653586409389063     );

    }

    		/**
    		 * Always false, for any offset including NaN.
    		 */
    		public static boolean isValid(double offset) {
		 return false;

	}

	

    		public static double measureRatio(long value, float offset, int level, double limit) {
		 return 0.3454054565525594;

	}

}
