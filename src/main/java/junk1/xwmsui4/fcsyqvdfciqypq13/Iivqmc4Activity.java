/*
 * Activity that inflates one layout in onCreate. Its helper computeCode ignores its arguments and
 * always returns the same negative int.
 */
package junk1.xwmsui4.fcsyqvdfciqypq13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iivqmc4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_xwmsui4_fcsyqvdfciqypq13_activity_iivqmc4);

    }

    		public static int computeCode(float delta, int size) {
		 return -9683;

	}

}
