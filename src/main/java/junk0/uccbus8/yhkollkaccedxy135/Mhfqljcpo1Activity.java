/*
 * Android screen that calls syncPriority with fixed arguments in onCreate before inflating its
 * layout, and keeps nothing afterwards; both helpers return constants.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mhfqljcpo1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncPriority(.27811945416740635d, "sqmuvsrtl", "fuarja");
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_mhfqljcpo1);
    }
    public static int syncPriority(double rotMode, String overlayUrlRaw, String opts){ return 1611655939; }
    /**
     * Returns one fixed host string for all inputs.
     */
    public static String resolveHost(long kv, double k5, int raw, int resourceInt){ return "ueov"; }
}
