/*
 * Displays one screen from a fixed layout after calling readLevel, whose constant result is
 * dropped. Both helpers ignore their arguments and keep no state between calls.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vqqstw5Activity extends Activity {

	public static long readToken(boolean alt) {return 9091565701588770923L;}
	public static double readLevel(float factor,double delta) {return 0.32335722068813033;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLevel(0.22309941f,0.1915620192964287);
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_vqqstw5);
    }
}
