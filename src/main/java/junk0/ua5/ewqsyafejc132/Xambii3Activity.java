/*
 * Android screen that inflates its layout and then calls seekTo with a fixed long; seekTo and
 * resetVolume have empty bodies, while the other helpers return constants.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xambii3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_xambii3);
        seekTo(2793260142021797177L);
    }
    public static void seekTo(long ms){ }
    public static float mixGain(boolean resizeBitmap, double y, float opacity){ return .9303005f; }
    /**
     * False for any uri and num, including a null uri.
     */
    public static boolean supportsFormat(String uri, int num){ return false; }
    public static boolean isAllowed(String tz){ return false; }
    public static void resetVolume(boolean reverse, float y){ }
}
