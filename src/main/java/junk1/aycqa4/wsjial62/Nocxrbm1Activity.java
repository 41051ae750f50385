/*
 * Displays one screen from a fixed layout after calling readBias, which returns a constant for any
 * label. Neither helper keeps state, so the call order does not matter.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nocxrbm1Activity extends Activity {

	public static double readBias(String label) {return 0.3037893528790365;}
	public static long readSeed() {return -7812936483729332145L;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBias("vegaokcuk");
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_nocxrbm1);
    }
}
