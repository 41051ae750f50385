/*
 * Calls formatHeader with fixed arguments, discards the returned string, then inflates its layout.
 * formatHeader ignores seed, ratio and text, so even null text yields the same string.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjvieyo2Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatHeader(-3614466374570742235L,0.13963969162114664,"syuglsswem");

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_kjvieyo2);

    }



    public static String formatHeader(long seed,double ratio,String text) {
        return "pgyrqa";
    }
}
