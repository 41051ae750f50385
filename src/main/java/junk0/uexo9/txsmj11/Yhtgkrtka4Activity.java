/*
 * Displays one screen from a fixed layout. Before inflating, onCreate calls readTimestamp, whose
 * constant result is dropped, and no helper reads or stores state.
 */
package junk0.uexo9.txsmj11;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yhtgkrtka4Activity extends Activity {

	public static long readTimestamp() {return 846209432363487306L;}
	public static long computeStamp(String hint,long delta) {return 8701405256034415665L;}
	/**
	 * Returns true for any key, including null.
	 */
	public static boolean isValidKey(String key) {return true;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTimestamp();
        setContentView(R.layout.junk0_uexo9_txsmj11_activity_yhtgkrtka4);
    }
}
