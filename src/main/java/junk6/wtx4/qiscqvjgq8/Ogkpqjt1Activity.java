/*
 * Only sets the content view in onCreate. isReady and checkLimit return false for every argument,
 * and describeState returns one fixed string, so none of them depends on its inputs.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogkpqjt1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_ogkpqjt1);}
    public static boolean isReady(double ratio, boolean flag, int count, boolean otherFlag){ return false; }
    public static boolean checkLimit(String text, double ratio, int count, long amount){ return false; }
    public static String describeState(boolean flag){ return "jlwfgm"; }
}
