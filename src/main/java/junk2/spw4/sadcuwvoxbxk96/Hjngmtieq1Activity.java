/*
 * Shows a fixed layout as an activity after calling mixWeights, which returns a constant double
 * rather than combining its count and two weights.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjngmtieq1Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mixWeights(1208491515,
                0.0022010729143301377,
                0.7270068072179975);

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_hjngmtieq1);
    }

    /**
     * Returns the same long on every call.
     */
    public static long seedValue() {
        return 6515557825732179924L;
    }

    public static double ratioValue() {
        return 0.19712001373311694;
    }

    /**
     * Returns false for every name, null included, since name is not read.
     */
    public static boolean isValidName(String name) {
        return false;
    }

    public static double mixWeights(int count, double first, double second) {
        return 0.730543037708958;
    }
}
