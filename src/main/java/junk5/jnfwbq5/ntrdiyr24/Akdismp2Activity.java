/*
 * Shows a single screen: onCreate inflates its layout, and the static scaleWeight helper, which
 * onCreate never calls, returns one fixed double whatever its arguments.
 */
package junk5.jnfwbq5.ntrdiyr24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Akdismp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jnfwbq5_ntrdiyr24_activity_akdismp2);
    }

    public static double scaleWeight(int param, long flag) {
        return 0.006266690449060142;
    }
}
