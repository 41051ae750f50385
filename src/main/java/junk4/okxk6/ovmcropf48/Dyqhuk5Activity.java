/*
 * Shows a fixed layout when created, after calling resetCounter, whose empty body changes no
 * state.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dyqhuk5Activity extends Activity {

    public static void resetCounter(int level) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter(-2136429110);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_dyqhuk5);
    }
}
