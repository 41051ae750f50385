/*
 * Inflates a fixed layout and then calls setThreshold. Both static methods have empty bodies, so
 * neither the threshold nor the event arguments are stored or acted on.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThresholdActivity extends Activity {
    public static void setThreshold(float threshold) {

    }

    public static void dispatchEvent(long time, boolean urgent, int priority) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ceybwx5_hxmufwr88_activity_shfvxsmf0);
        setThreshold(0.9509952f);
    }
}
