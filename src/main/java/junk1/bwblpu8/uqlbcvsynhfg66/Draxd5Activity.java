/*
 * Displays one screen from a fixed layout, then calls describeTrack. Every helper returns a
 * constant and shares no state, so running the call after setContentView rather than before has no
 * effect.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Draxd5Activity extends Activity {

	public static long readStamp(int offset,int batch,float ratio,String key) {return -4548739303338144181L;}
	public static double scoreItem(String label,double delta) {return 0.5474153275400042;}
	public static float readSpeed(boolean alt,double threshold,double factor) {return 0.9606394f;}
	public static String describeTrack(double delta,long delay,boolean alt) {return "mgqbdhwyt";}
	public static String readTitle() {return "pdmkgtj";}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_draxd5);
        // describeTrack returns one string whatever delta, delay or alt hold, and the result is
        // not kept.
        describeTrack(0.7699859939769512,5756282579746331838L,false);
    }
}
