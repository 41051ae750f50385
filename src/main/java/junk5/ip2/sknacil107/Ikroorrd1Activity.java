/*
 * Shows a fixed layout after calling pickPriority, which returns one int for any inputs.
 */
package junk5.ip2.sknacil107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikroorrd1Activity extends Activity {
/**
 * Reads none of a, b or c, so extreme values such as NaN for b cannot change the result.
 */
public static int pickPriority(boolean a, double b, int c) { return 775373604; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pickPriority(true, 0.9960985666190664, 953788294);
        setContentView(R.layout.junk5_ip2_sknacil107_activity_ikroorrd1);
    }
}
