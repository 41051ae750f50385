/*
 * Calls sumRange before inflating its layout and discards the long it returns. sumRange does not
 * iterate from start to end, so the call with start 999473437 above end -1708567459 still returns
 * the usual constant. computeHandle and countMatches likewise ignore their inputs.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Blfnsw0Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sumRange(0.18405827218801385,999473437,-1708567459);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_blfnsw0);
    }



    public static long computeHandle(boolean enabled,String text) {
        return 8070119219063645209L;
    }

    public static long sumRange(double ratio,int start,int end) {
        return -1881564760352917278L;
    }

    public static int countMatches(boolean enabled,String text) {
        return -1428233329;
    }
}
