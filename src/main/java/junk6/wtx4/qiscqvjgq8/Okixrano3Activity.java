/*
 * Calls computeTotal and ignores the result before inflating the layout. computeTotal and
 * getCapacity return fixed constants and recordVisit has an empty body, so no argument, including
 * a null string, is ever read.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Okixrano3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        computeTotal(0.830192249223005, "kynhh", true);
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_okixrano3);}
    public static void recordVisit(int count, long amount, String text, String otherText){  }
    public static float getCapacity(){ return 0.8837958f; }
    public static long computeTotal(double ratio, String text, boolean flag){ return 4529147275096888677L; }
}
