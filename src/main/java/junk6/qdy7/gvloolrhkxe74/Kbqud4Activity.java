/*
 * Calls getWaterCapacity, ignores its fixed double, then shows a fixed layout; getWaterFlowCode
 * likewise returns one int for any p.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbqud4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is not used and the call has no side effect.
        getWaterCapacity();
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_kbqud4);
    }

    public static double getWaterCapacity() {
        return 0.5558998676663013;
    }

    public static int getWaterFlowCode(double p) {
        return -497176029;
    }
}
