/*
 * Activity that shows one layout on creation. Its static helpers ignore their arguments and return
 * constants.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aknetiqmu1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_aknetiqmu1);


		 // The result is discarded, so this call has no visible effect.
		 scaleValue(  2135497488  ,-2251448936037829946L,0.49659842F   );

    }

    		public static boolean isEnabled() {
		 return true;

	}

	

    		public static float scaleValue(int value, long duration, float scale) {
		 return 0.3535807F;

	}

}
