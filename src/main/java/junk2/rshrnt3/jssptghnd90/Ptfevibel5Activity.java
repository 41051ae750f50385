/*
 * Sets a fixed layout as the activity's content, then calls scaleRatio, which reads neither int
 * and returns one float constant.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ptfevibel5Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_ptfevibel5);
        scaleRatio(-1179239973, -1038078469);
    }

    public static float scaleRatio(int first, int second) {
        return 0.038948715f ;
    }
}
