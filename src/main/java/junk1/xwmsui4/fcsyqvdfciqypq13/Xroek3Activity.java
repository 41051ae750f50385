/*
 * Activity that calls mixLevel before inflating its layout. mixLevel ignores both strings and the
 * ratio and returns a fixed float, so the call order has no effect.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xroek3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		 mixLevel(  "bnfefivoa"  ,"kpaq",   0.582187F   );


        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_xroek3);

    }

    		public static float mixLevel(String label, String title, float ratio) {
		 return 0.3403805F;

	}

}
