/*
 * Shows one screen, calling showNotice before inflating its layout; none of the static helpers
 * keeps state or reads its arguments.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pagpnvqbb3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNotice("diiw", true);
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_pagpnvqbb3);
    }

    public static void showNotice(String message, boolean urgent) { }
    public static boolean isReady(long stamp, int count, float weight, double ratio) { return true; }
    /**
     * Returns the same negative int for any seed or value.
     */
    public static int pickIndex(long seed, double value) { return -1570457872; }
}
