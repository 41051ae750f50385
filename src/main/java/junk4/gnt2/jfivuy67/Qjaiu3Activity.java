/*
 * Sets its layout and then calls readWeight. readWeight returns one fixed float for any label,
 * null included, because it never reads the argument.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjaiu3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_qjaiu3);
        readWeight("dsrofrl");
    }


    public static float readWeight(String label) {
        return 0.19412911f;
    }
}
