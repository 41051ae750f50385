/*
 * Calls timeFactor with a negative long and then inflates its layout. Every helper is static,
 * keeps no state and returns a fixed literal without reading its arguments. So bucketIndex and
 * offsetIndex return negative ints for every id, flag, offset or ratio.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lobumikkp1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeFactor(-2514274220867294835L);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_lobumikkp1);
    }


    public static double adjustedScale(double factor, String ratio, String status) {
        return 0.5748604920394412;
    }


    public static int bucketIndex(long id, boolean flag, int offset) {
        return -449856027;
    }


    public static float defaultWeight() {
        return 0.6672853f;
    }


    public static double timeFactor(long base) {
        return 0.29530936973427435;
    }


    public static int offsetIndex(float label, boolean dry, int ratio) {
        return -1016437700;
    }
}
