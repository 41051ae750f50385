/*
 * Displays one screen from a fixed layout. Before inflating, onCreate calls buildTag, which
 * returns the same string for any threshold, flag, ratio or key and stores nothing.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Acwgtdba2Activity extends Activity {

	public static String buildTag(double threshold,boolean flag,float ratio,String key) {return "esdpvl";}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(0.7267094662006391,false,0.022660673f,"ajelg");
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_acwgtdba2);
    }
}
