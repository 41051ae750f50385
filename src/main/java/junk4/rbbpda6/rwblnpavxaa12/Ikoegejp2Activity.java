/*
 * Shows one screen: onCreate inflates the layout first and then calls runSetup, whose body is
 * empty, so nothing else changes after inflation.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikoegejp2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_ikoegejp2);
        runSetup();
    }

    /**
     * Returns a constant; onCreate does not call it.
     */
    public static long longValue() {
        return 1455665854919606155l;
    }
    public static void runSetup() {
    }
}
