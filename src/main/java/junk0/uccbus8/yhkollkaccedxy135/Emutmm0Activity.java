/*
 * Android screen that estimates a byte count from a fixed weight in onCreate, discards it, then
 * sets its layout. queueUpload has an empty body and the other helpers return constants.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Emutmm0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateBytes(.35872668f);
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_emutmm0);
    }
    public static long uploadId(int secondDecay, String viewZoom, boolean xVal){ return -6980305201288989364L; }
    public static void queueUpload(double freqStep, float kx){ }
    public static long estimateBytes(float streamWeight){ return 9114750665403539028L; }
}
