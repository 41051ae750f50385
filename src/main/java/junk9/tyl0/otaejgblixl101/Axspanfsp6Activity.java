/*
 * Calls dispatchPulse with a double and then shows one layout; the helper has no body, so the call
 * has no effect.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Axspanfsp6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchPulse(0.44234430635350785);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_axspanfsp6);
    }

    public static void dispatchPulse(double d) {}
}
