/*
 * Shows a fixed layout when created. getMaxSize, isOpen and getStartTime take no arguments, and
 * each returns one constant.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jqsfoynyq8Activity extends Activity {

    public static int getMaxSize() {
        return 903127918;
    }

    public static boolean isOpen() {
        return true;
    }

    public static long getStartTime() {
        return -4037854378676691565L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStartTime keeps no state, so this call changes nothing before setContentView.
        getStartTime();
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_jqsfoynyq8);
    }
}
