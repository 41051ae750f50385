/*
 * Presents one layout: onCreate inflates it and then calls computeAverage. computeAverage and
 * computeDelta return fixed doubles and isValid returns false, whatever their arguments.
 * clearBuffer and logEvent have empty bodies, and the class declares no field, so the helpers
 * share no state.
 */
package junk4.wmmg9.uyfdbp131;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eviebi1Activity extends Activity {

    public static double computeAverage(float f, int i, double d) {
        return 0.373801210315736;
    }

    public static boolean isValid(int i, double d, double d2) {
        return false;
    }

    public static void clearBuffer(long j) {
    }

    public static double computeDelta(boolean z, double d) {
        return 0.31245041700171206;
    }

    public static void logEvent(int i, long j, boolean z, int i2) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_wmmg9_uyfdbp131_activity_eviebi1);
        Eviebi1Activity.computeAverage(
                0.47241843F,
                -1158137386,
                0.07036028248846238);
    }
}
