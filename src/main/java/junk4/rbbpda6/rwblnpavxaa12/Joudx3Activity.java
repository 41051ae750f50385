/*
 * Shows one screen: before inflating the layout, onCreate calls stringForFlag, which returns the
 * same string for either flag value. Its result is dropped.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Joudx3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringForFlag(false);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_joudx3);
    }

    public static String stringForFlag(boolean first) {
        return "gnpeak";
    }



}
