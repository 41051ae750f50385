/*
 * Displays one layout: onCreate calls getCode once and then inflates it. getAlias and getCode
 * return fixed strings for any long. computeChecksum returns the same long for any two strings it
 * receives, null included.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vxqxcww6Activity extends Activity {

    public static String getAlias(long j) {
        return "hsibd";
    }

    public static long computeChecksum(String str, String str2) {
        return 4526066335353924092L;
    }

    public static String getCode(long j) {
        return "uqho";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCode(2439154278903604666L);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_vxqxcww6);
    }
}
