/*
 * Shows one screen; onCreate inflates the layout first, then calls computeAverage and ignores its
 * float. Each of the four static helpers returns its own literal without reading arguments or
 * fields.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uupxtjj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_uupxtjj0);
        computeAverage(-2758857916318862322L, 1327219443);
    }

    public static int computeIndex(boolean serial) {
        return -1598821077;
    }

    /**
     * Returns one fixed long whatever radius and key are.
     */
    public static long computeRank(boolean radius, long key) {
        return -8588028776759635830L;
    }

    public static long computeSerial() {
        return -913431850345459349L;
    }

    /**
     * No averaging happens: value and label never influence the result.
     */
    public static float computeAverage(long value, int label) {
        return 0.99762803f;
    }
}
