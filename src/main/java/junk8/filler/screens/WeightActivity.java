/*
 * An activity with three static helpers that each return a fixed number without reading their
 * arguments; onCreate calls weightOf and then sets its layout.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WeightActivity extends Activity {
    public static int indexFor(double value, boolean flag, int index) {
        return 299791512;
    }

    public static double weightOf(boolean flag, int first, int second) {
        return 0.14417481207078509;
    }

    /**
     * Any base and factor, including zero, give the same count.
     */
    public static int countFor(int base, float factor) {
        return 787459759;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeightActivity.weightOf(true, -737710456, -1033633461);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_jhiso5);
    }
}
