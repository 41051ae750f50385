/*
 * Shows one screen after calling measureDensity, which returns the same float for any value,
 * including the one passed here.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ewydw1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureDensity(0.24331247352898866);
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_ewydw1);
    }

    public static float measureDensity(double value) { return 0.049379587f; }
}
