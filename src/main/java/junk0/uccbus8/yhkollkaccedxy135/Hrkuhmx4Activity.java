/*
 * Android screen that asks nextRetryDelay for a delay during onCreate, drops the result, then
 * inflates its layout; its four static helpers share no state.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrkuhmx4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextRetryDelay(-3188019229447258901L);
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_hrkuhmx4);
    }
    /**
     * The returned delay is the same for any value, negative ones included.
     */
    public static long nextRetryDelay(long value){ return 2870112263215593992L; }
    public static void logDownload(double shadowAlpha, float topnRatio){ }
    public static double backoffFactor(double sz, long startNs, boolean ratio){ return .6702233197968512d; }
    public static double chunkRatio(String spf, long uv){ return .7626102184823839d; }
}
