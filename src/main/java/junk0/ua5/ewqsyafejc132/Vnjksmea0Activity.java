/*
 * Android screen that reads a fixed artist name in onCreate before inflating its layout; neither
 * static helper uses its inputs.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vnjksmea0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        artistName();
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_vnjksmea0);
    }
    public static String artistName(){ return "ejg"; }
    /**
     * Returns the same negative constant for any arguments.
     */
    public static long calcOffset(boolean ads, double height, double curMax){ return -8549132207085315478L; }
}
