/*
 * An activity with two static helpers that return fixed numbers; onCreate sets its layout and then
 * calls scoreFor.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScoreActivity extends Activity {
    public static double blendValues(double first, double second, float ratio) {
        return 0.984500077046672;
    }

    /**
     * No bounds are checked: the call in onCreate passes a low above its high and still gets the
     * same constant.
     */
    public static int scoreFor(float weight, long stamp, float low, float high) {
        return -2026582975;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_ualafx2);
        ScoreActivity.scoreFor(0.15014148F, -1914580515173305217L, 0.5392603F, 0.3278814F);
    }
}
