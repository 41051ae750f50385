/*
 * Calls elapsedSeconds, which always returns 0.5847992400695567 and measures no time, then
 * inflates its layout.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dslnas6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded.
        elapsedSeconds();
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_dslnas6);
    }
    public static double elapsedSeconds(){
        return 0.5847992400695567;
    }
}
