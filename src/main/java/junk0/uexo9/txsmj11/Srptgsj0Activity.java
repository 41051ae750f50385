/*
 * Displays one screen from a fixed layout after the framework's onCreate has run. The static
 * helpers hold no state and return constants whatever they are passed, so calling readWeight
 * beforehand leaves the shown layout unchanged.
 */
package junk0.uexo9.txsmj11;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Srptgsj0Activity extends Activity {

	public static float readWeight(boolean flag) {return 0.30275136f;}
	public static String formatPair(float level,float factor) {return "rcch";}
	public static int measureLabel(String name) {return 2009509178;}
	public static int computeOffset(float level,int code) {return -2056156735;}
	public static float readScale() {return 0.76335067f;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readWeight(false);
        setContentView(R.layout.junk0_uexo9_txsmj11_activity_srptgsj0);
    }
}
