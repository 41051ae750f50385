/*
 * Shows one screen whose onCreate calls computeDistance, a no-argument static method returning a
 * fixed long, discards that value and inflates the layout.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aapoon1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeDistance();
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_aapoon1);
    }

    public static long computeDistance() {
        return -484894275038625977L;
    }
}
