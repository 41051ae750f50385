/*
 * Android screen that computes a delay from fixed arguments during onCreate, drops it, then
 * inflates its layout.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rrjgrwe5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelay(.058959373623037825d, 1518990532686274716L);
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_rrjgrwe5);
    }
    /**
     * Neither accelG nor lastTs affects the returned constant.
     */
    public static long computeDelay(double accelG, long lastTs){ return 6304139503598492344L; }
}
