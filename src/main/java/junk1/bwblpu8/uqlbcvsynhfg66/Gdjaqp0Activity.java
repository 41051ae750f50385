/*
 * Displays one screen from a fixed layout after calling readColor, which returns the same string
 * each time. Neither helper reads or writes any state.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gdjaqp0Activity extends Activity {

	public static String readColor() {return "ghwmjypkai";}
	public static String readCaption(boolean alt) {return "nkra";}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readColor();
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_gdjaqp0);
    }
}
