/*
 * Calls logEvent before inflating its layout. logEvent has an empty body, so the timestamp, code,
 * value and message passed there are neither stored nor written anywhere. estimateCost ignores
 * both longs and its text and returns a fixed value, and readBatchSize returns a fixed negative
 * int.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wacob7Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logEvent(-7857709573200286605L,-946798137,0.374826154101057,"nynaw");

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_wacob7);
    }



    public static double estimateCost(long first,long second,String text) {
        return 0.42543819510014447;
    }

    public static int readBatchSize() {
        return -1360554049;
    }

    public static void logEvent(long timestamp,int code,double value,String message) {
    }
}
