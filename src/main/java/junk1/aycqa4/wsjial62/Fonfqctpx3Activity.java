/*
 * Displays one screen from a fixed layout. onCreate calls computeRate with literal arguments
 * before inflating, and because every helper returns a constant and keeps no state, that call and
 * its place in the order have no visible effect.
 */
package junk1.aycqa4.wsjial62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fonfqctpx3Activity extends Activity {

	public static long readCount(boolean alt) {return 555374793087853783L;}
	public static long readDelay(float delta) {return 4024477408799178062L;}
	public static double computeRate(float ratio,int code,long delta,boolean flag) {return 0.1871248014075525;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(0.46106625f,326423083,8635414374994691358L,false);
        setContentView(R.layout.junk1_aycqa4_wsjial62_activity_fonfqctpx3);
    }
}
