/*
 * Displays one screen from a fixed layout. The single helper, applyMetrics, has an empty body, so
 * the call made before inflation accepts any offset, stamp or amount without effect.
 */
package junk1.bwblpu8.uqlbcvsynhfg66;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kmlmye3Activity extends Activity {

	public static void applyMetrics(int offset,long stamp,double amount) {}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyMetrics(-1966306260,6366544899639572195L,0.5149991299069585);
        setContentView(R.layout.junk1_bwblpu8_uqlbcvsynhfg66_activity_kmlmye3);
    }
}
