/*
 * Calls saveEntry, whose body is empty, and then inflates the layout. measureWeight returns a
 * fixed long and applyOffset does nothing, so this class reads and writes no state beyond what the
 * base Activity holds.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gifij2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        saveEntry("gdcm", "liijl");
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_gifij2);}
    public static long measureWeight(long amount, int count, float factor){ return -7742545323220250339L; }
    public static void saveEntry(String text, String otherText){  }
    public static void applyOffset(double ratio){  }
}
