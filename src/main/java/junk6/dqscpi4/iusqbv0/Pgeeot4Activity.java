/*
 * Android screen that calls adjustExposure before setting its layout; both static helpers return
 * constants without reading their parameters.
 */
package junk6.dqscpi4.iusqbv0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pgeeot4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light value passed in does not change the returned float, which is discarded.
        adjustExposure(0.50109065f);
        setContentView(R.layout.junk6_dqscpi4_iusqbv0_activity_pgeeot4);
    }


    public static float adjustExposure(float light) {
        return 0.9083268f;
    }

    public static String shutterMode(boolean fixed, long speed, double gain, boolean autoExposure) {
        return "dtvgifkvwo";
    }
}
