/*
 * onCreate just sets the layout; the two static helpers return constants whatever their arguments.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oihrbddd1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_oihrbddd1);
    }
    public static double normalizeScore(long value){ return .9079302266077668d; }
    /**
     * False for every x1, hs and ts.
     */
    public static boolean hasExpired(float x1, long hs, long ts){ return false; }
}
