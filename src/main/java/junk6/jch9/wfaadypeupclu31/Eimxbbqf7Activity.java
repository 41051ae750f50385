/*
 * Calls sumPair, then sets its layout; sumPair returns a constant and does not add its arguments,
 * so the pair cannot overflow int.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eimxbbqf7Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        sumPair(145864753, -492474357);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_eimxbbqf7);
    }
    public static int sumPair(int firstVal, int secondVal)
    {
        return -1989191796;
    }

    public static float scaleFactor(long mult, double decay)
    {
        return 0.5510102F;
    }

    /**
     * The same int comes back whether useCache is true or false.
     */
    public static int countFlags(boolean useCache, double threshold)
    {
        return 450244026;
    }
}
