/*
 * Runs resetState, whose body is empty, before setting its layout. The range and sign checks
 * return false for every score, min and max. totalOffset returns one constant whatever floats or
 * offset it receives.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xqrdq2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_xqrdq2);
    }


    public static boolean isInRange(double score, double min, float max) {
        return false;
    }


    public static boolean isPositive(double score) {
        return false;
    }


    public static void resetState() {
    }


    public static long totalOffset(float a, float b, int offset) {
        return -217857293490000008L;
    }
}
