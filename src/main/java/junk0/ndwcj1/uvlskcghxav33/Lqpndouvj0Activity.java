/*
 * Android screen that converts a fixed float via toTimestamp during onCreate, discards the result,
 * then sets its layout.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lqpndouvj0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toTimestamp(.7902378f);
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_lqpndouvj0);
    }
    /**
     * Input is ignored; output is constant.
     */
    public static long toTimestamp(float seedRaw){ return 7697603105915423862L; }
}
