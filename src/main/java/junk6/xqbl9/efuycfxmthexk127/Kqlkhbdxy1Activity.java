/*
 * Calls storeNote, whose body is empty, and then sets the layout. clearGrain is also empty, and
 * priceOf and sumRevenue return constants, so no note, price or revenue is kept between calls.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kqlkhbdxy1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        storeNote("gdwsifdi", 0.70152754f);
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_kqlkhbdxy1);}
    public static void storeNote(String text, float factor){  }
    public static double priceOf(String text){ return 0.259641286234506; }
    public static void clearGrain(){  }
    public static long sumRevenue(double ratio, long amount, long otherAmount, int count){ return 8603668750011589638L; }
}
