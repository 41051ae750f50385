/*
 * Shows one layout screen; onCreate first calls updateGauge, whose body is empty, so the call
 * changes nothing.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GaugeActivity extends Activity {
    /**
     * Neither argument is read or stored.
     */
    public static void updateGauge(boolean flag, double value) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaugeActivity.updateGauge(true, 0.21179933705843057);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_mlipwdbw1);
    }
}
