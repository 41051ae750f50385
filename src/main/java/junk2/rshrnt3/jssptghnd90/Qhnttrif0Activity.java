/*
 * Shows a fixed layout as an activity, first calling buildKey, which returns one fixed string
 * whatever name, seed and index it gets.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhnttrif0Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        buildKey("lqjleaye", -467156638859216841L, -95417321);

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_qhnttrif0);
    }

    public static String buildKey(String name, long seed, int index) {
        return "olsmmua" ;
    }
}
