/*
 * Sets the content view first and then calls forecastDays, discarding the int. forecastDays
 * touches no view, so swapping the two calls would change nothing. The other static methods either
 * return constants or, like refreshForecast, do nothing.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vwwny3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_vwwny3);
        forecastDays(false);}
    public static boolean isRainy(float factor){ return true; }
    public static String describeWind(float factor){ return "hxbsmbhypn"; }
    public static int forecastDays(boolean flag){ return 2077909149; }
    public static void refreshForecast(){  }
    public static String summaryText(boolean flag){ return "bgstfvdm"; }
}
