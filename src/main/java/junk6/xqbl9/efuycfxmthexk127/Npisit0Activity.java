/*
 * Calls logForecast with four fixed arguments and then inflates the layout. logForecast has an
 * empty body, so nothing is logged or stored and its arguments are never read.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Npisit0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        logForecast(0.7187581472441504, "qllf", 1941983556, -399783078212906828L);
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_npisit0);}
    public static void logForecast(double ratio, String text, int count, long amount){  }
}
