/*
 * Displays one screen from a fixed layout. Here the helper call comes after setContentView, and
 * the order does not matter because readSlot and the other helpers only return constants and share
 * no state.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jkoikwiom0Activity extends Activity {

	public static int readSlot() {return -1915874287;}
	public static boolean isEnabled(double delta) {return false;}
	public static int computeLevel(float delta,boolean flag,String name,double ratio) {return -428065533;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_jkoikwiom0);
        readSlot();
    }
}
