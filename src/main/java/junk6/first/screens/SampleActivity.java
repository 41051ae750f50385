/*
 * Inflates one fixed layout in onCreate and afterwards calls recordSample. mixWeights returns the
 * same float for any input, and no state is kept between calls.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SampleActivity extends Activity {
    public static void recordSample(int i, long j, int i2, long j2) {
    }

    public static float mixWeights(double d, float f, double d2, float f2) {
        return 0.8645593f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_jjdpft8_qqpipiypddxf95_activity_kupupdnnj1);
        recordSample(598474484, -1956430214982471112L, 1203168143, 3836939308317309353L);
    }
}
