/*
 * Displays one screen from a fixed layout when created. Each helper either returns a constant or,
 * for refresh, does nothing, ignoring any arguments it is given.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kuvbn2Activity extends Activity {

	public static int findIndex(String hint,int batch) {return -614880542;}
	public static double readMultiplier(boolean flag) {return 0.9454574800031492;}
	public static long readHandle(float factor,String label,String name) {return 8530753555816346407L;}
	public static void refresh() {}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The negative batch value is accepted as is, since findIndex never inspects its
        // arguments.
        findIndex("uiky",-854594715);
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_kuvbn2);
    }
}
