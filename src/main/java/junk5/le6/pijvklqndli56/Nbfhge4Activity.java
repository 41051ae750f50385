/*
 * Shows one screen; onCreate calls isMuted, ignores its answer and inflates the layout. The four
 * static helpers keep no state, and each returns a fixed value without reading its arguments.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nbfhge4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMuted();
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_nbfhge4);
    }

    /**
     * Always false.
     */
    public static boolean isMuted() {
        return false;
    }

    public static int computePitch(boolean weight, long score) {
        return -674794066;
    }

    /**
     * Neither factor nor score affects the result, so passing a null score raises no exception.
     */
    public static double computeVolume(double base, long factor, String score) {
        return 0.598523535211859;
    }

    public static int computeTempo(float rate) {
        return -2053555868;
    }
}
