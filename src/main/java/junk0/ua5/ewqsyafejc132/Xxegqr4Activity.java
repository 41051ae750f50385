/*
 * Android screen that builds a label with labelFor during onCreate, keeps nothing, then inflates
 * its layout; its three static helpers return constants.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxegqr4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFor(.8963519544538394d, 6574728444741730639L, true);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_xxegqr4);
    }
    /**
     * True for any s, null included.
     */
    public static boolean isLoud(String s){ return true; }
    public static String normalizeLabel(String suffix){ return "xiw"; }
    /**
     * opacity, gs and ll are all ignored.
     */
    public static String labelFor(double opacity, long gs, boolean ll){ return "mkg"; }
}
