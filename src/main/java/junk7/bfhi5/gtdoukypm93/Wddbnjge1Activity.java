/*
 * Calls countBirds and discards its int before inflating the layout. countBirds, getNestCount,
 * pickSeed and blendRatio each return a fixed value and toggleLights does nothing, so no bird or
 * nest count is held in any field.
 */
package junk7.bfhi5.gtdoukypm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wddbnjge1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        countBirds();
        setContentView(R.layout.junk7_bfhi5_gtdoukypm93_activity_wddbnjge1);}
    public static float blendRatio(boolean flag, boolean otherFlag){ return 0.9422182f; }
    public static void toggleLights(boolean flag){  }
    public static int pickSeed(double ratio, long amount, float factor){ return 1777453035; }
    public static int countBirds(){ return 887683469; }
    public static int getNestCount(){ return 435949575; }
}
