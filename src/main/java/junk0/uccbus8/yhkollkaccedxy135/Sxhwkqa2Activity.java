/*
 * Android screen that calls deltaTicks with fixed arguments in onCreate, discards the result, then
 * sets its layout. Its five static helpers take no state from one another and each returns a
 * constant regardless of inputs.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxhwkqa2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deltaTicks(.5811972261994857d, .40776654851481575d, "nlroypw", .043821216f);
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_sxhwkqa2);
    }
    public static double latencyScore(long salt, float shortColor, double optsEvent, long uxTs){ return .7584508098470621d; }
    /**
     * Gives the same negative timeout for any schema, path, args or tz.
     */
    public static long retryTimeout(String schema, String path, int args, float tz){ return -5659663432587030715L; }
    public static long deltaTicks(double bitrateMbps, double wval, String host, float baselineLufs){ return 5333555674433006500L; }
    public static int serverPort(String tt, long p, double nh2){ return 689525948; }
    public static double weightFactor(float secondRotation, double start){ return .9089504778735638d; }
}
