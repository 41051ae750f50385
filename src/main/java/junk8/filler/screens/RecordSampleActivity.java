/*
 * An activity with four static helpers: two empty void methods and two that return fixed numbers
 * without reading their arguments. onCreate calls recordSample before setting its layout.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RecordSampleActivity extends Activity {
    /**
     * Every range gives the same ratio, even when start is after end or count is zero.
     */
    public static float ratioForRange(long start, int count, String label, long end) {
        return 0.68642527F;
    }

    public static void recordSample(int index, long stamp, float value) {

    }

    public static void showTitle(int id, float size, String title) {

    }

    public static double factorFor(boolean flag) {
        return 0.24235904803618313;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecordSampleActivity.recordSample(1636633372, -8487854800940410334L, 0.63619655F);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_mdrtxspb0);
    }
}
