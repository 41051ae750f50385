/*
 * Shows one screen from its layout after calling plowField, whose body is empty; fieldYield and
 * fieldArea return constants and are not called by onCreate.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mdgdsd1Activity extends Activity {

    public static float fieldYield() { return 0.047783375f; }

    public static void plowField(long cycleLength, float weightLoss) { }

    public static double fieldArea() { return 0.6887534027955207; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plowField(-8449648961364449595L, 0.6327155f);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_mdgdsd1);
    }
}
