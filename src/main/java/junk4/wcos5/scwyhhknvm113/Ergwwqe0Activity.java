/*
 * Presents one screen: onCreate inflates the layout first and only then calls shouldRun, which
 * returns true for any input. reset has an empty body and measureRatio returns a fixed double, and
 * none of the helpers shares state.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ergwwqe0Activity extends Activity {

    public static boolean shouldRun(int i, float f, double d, boolean z) {
        return true;
    }

    public static void reset() {
    }

    public static double measureRatio(long j, float f) {
        return 0.5094261206252746;
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_ergwwqe0);
        Ergwwqe0Activity.shouldRun(
                27515097,
                0.46705437F,
                0.11233506513363833,
                true);
    }
}
