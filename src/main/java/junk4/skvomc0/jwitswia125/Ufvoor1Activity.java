/*
 * Shows one screen: onCreate inflates the layout first and then calls floatForMixedValues, whose
 * fixed float result is dropped. The remaining helpers do not read their parameters:
 * applyMixedValues is empty and the others return constants.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ufvoor1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_ufvoor1);
        floatForMixedValues(0.8364840751216427, "kkrarxts", -9030874414786958983l, 0.04992713593897291);
    }

    public static void applyMixedValues(float first, double second, int third, boolean fourth) {
    }

    /**
     * True for every combination of arguments.
     */
    public static boolean checkLongText(long first, String second, long third) {
        return true;
    }

    public static float floatForMixedValues(double first, String second, long third, double fourth) {
        return 0.40326053f;
    }
    public static int intForFloat(float first) {
        return -593737018;
    }

}
