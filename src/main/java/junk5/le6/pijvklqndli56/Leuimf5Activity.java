/*
 * Shows one screen: onCreate inflates its layout, then calls computePlayback and drops the double
 * it returns.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Leuimf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_leuimf5);
        computePlayback(0.859866951054923, false);
    }

    /**
     * Returns one constant double; timeout and param are never read.
     */
    public static double computePlayback(double timeout, boolean param) {
        return 0.07135977121155712;
    }
}
