/*
 * Displays one screen from a fixed layout. onCreate first calls checkRange, which returns true for
 * any input, even the negative stamp passed here that lies below the delay, and every other helper
 * likewise returns a constant.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tdiexn4Activity extends Activity {

	public static String readHint(float ratio) {return "ofthqxq";}
	public static long readExpiry(float ratio) {return 1241836879973543149L;}
	public static int readLimit() {return 381058474;}
	public static boolean checkRange(boolean alt,long delay,long stamp) {return true;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkRange(false,3148390900217963370L,-8021485696810987771L);
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_tdiexn4);
    }
}
