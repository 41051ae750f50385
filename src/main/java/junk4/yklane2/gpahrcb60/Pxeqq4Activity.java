/*
 * Shows one screen: onCreate inflates the layout, then calls getSuffix. All five static getters
 * return fixed strings or ints, getSize and getCount ignore their argument, and getSize's result
 * is negative. No field exists, so repeated calls always give the same answer.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pxeqq4Activity extends Activity {

    public static String getPrefix(float f) {
        return "onpporibyf";
    }

    public static int getSize(int i) {
        return -530802122;
    }

    public static int getCount(float f) {
        return 1745500156;
    }

    public static String getSuffix(boolean z, long j) {
        return "huf";
    }

    public static String getLabel() {
        return "equa";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_pxeqq4);
        getSuffix(true, -6884047902804973397L);
    }
}
