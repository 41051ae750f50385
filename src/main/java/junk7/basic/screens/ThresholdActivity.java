/*
 * An Android screen that reads a threshold and then inflates its layout. Each static helper
 * returns a fixed constant, so threshold, delay and stamp never vary with input or time.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ThresholdActivity extends Activity {

    public static float readThreshold() {
        return 0.77735066f;
    }

    public static long pickDelay(boolean flag) {
        return 1366277426253653949L;
    }

    public static long currentStamp() {
        return -4483318335136265343L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readThreshold();
        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_plxmx4);
    }
}
