/*
 * Calls buildMessage once and ignores its return value before inflating the layout. Of the static
 * methods, only buildMessage runs in onCreate. logEvent has an empty body, and the others return
 * fixed constants without reading their parameters.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Foqida6Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        buildMessage(false, "oplo");
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_foqida6);}
    public static void logEvent(int count, long amount, String text){  }
    public static double calculateRatio(int count, boolean flag, double ratio, boolean otherFlag){ return 0.3492752871292929; }
    public static String buildMessage(boolean flag, String text){ return "ylw"; }
    public static int countItems(int count, double ratio){ return -2088008299; }
}
