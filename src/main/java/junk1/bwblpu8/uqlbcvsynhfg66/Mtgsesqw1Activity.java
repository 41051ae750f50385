/*
 * Displays one screen from a fixed layout after calling readSerial, which returns the same long on
 * every call and keeps no state.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mtgsesqw1Activity extends Activity {

	public static long readSerial() {return 3674715940754291776L;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSerial();
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_mtgsesqw1);
    }
}
