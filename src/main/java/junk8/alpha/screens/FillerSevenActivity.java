/*
 * Activity that calls intFromFlag(true) and then inflates its layout; the static helpers return
 * fixed values or do nothing.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerSevenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intFromFlag(true);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_tudgnmsn7);
    }
    public static boolean isEmpty() {
    	// Both literals are narrowed to float before comparing; 334023.0 is not below 36118.0, so
    	// this always yields false.
    	return (float) 334023.0 < (float) 36118.0; 
    }
    /**
     * The flag is not read, so true and false give the same int.
     */
    public static int intFromFlag(boolean flag) {
        return 1411993319;
    }
    public static boolean checkFlags(long seed, boolean flag, boolean otherFlag) {
        return false;
    }
    public static String labelFromValues(boolean flag, float ratio, double weight, long seed) {
        return "apcnvlhcf";
    }
    public static void noOp() {
    }
}
