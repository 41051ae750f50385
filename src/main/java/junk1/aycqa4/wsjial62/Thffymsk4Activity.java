/*
 * Displays one screen from a fixed layout, then calls isReady. The helpers share no state, and
 * each returns a fixed boolean, int or string whatever it is given.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Thffymsk4Activity extends Activity {

	/**
	 * Returns false for every delta, including the negative one passed from onCreate.
	 */
	public static boolean isReady(long delta) {return false;}
	public static String describeState(boolean flag,double threshold,int batch) {return "worfikkdad";}
	public static int readPriority() {return -1881899343;}
	public static String describeMode(boolean alt,boolean flag) {return "ysvrrvh";}
	public static String describeItem(String name) {return "fbhjibgk";}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_thffymsk4);
        isReady(-7751544318351434952L);
    }
}
