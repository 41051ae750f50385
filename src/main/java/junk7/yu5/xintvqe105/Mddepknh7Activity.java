/*
 * Shows one screen: the layout is inflated first, then sumRange runs; both helpers return
 * constants.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mddepknh7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_mddepknh7);
        sumRange(1055358411689537444L, 61851209692795065L);
    }

    public static String getLabel() { return "yatsolda"; }
    /**
     * Returns the same value for any bounds, even when low is above high.
     */
    public static long sumRange(long low, long high) { return -3207227552196421397L; }
}
