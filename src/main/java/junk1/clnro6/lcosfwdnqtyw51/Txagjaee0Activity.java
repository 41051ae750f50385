/*
 * Counts items through countItems before inflating its layout; pickOffset, readOffset and
 * countItems each return a fixed long or int.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Txagjaee0Activity extends Activity {

    public static long pickOffset(boolean threshold, double limit, float menu, String offset) {
        return 6815106578981044115L;
    }

    public static long readOffset() {
        return (-1835169197576042068L);
    }

    public static int countItems(float input, long step) {
        // Neither the float nor the step affects the result, so onCreate always receives this
        // negative int.
        return (-240696403);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int temp = countItems(0.95645934f, (-261010198206514900L));

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_txagjaee0);
    }

}
