/*
 * An Android screen whose creation calls a static helper that ignores its price argument and
 * returns a constant, then inflates the screen's layout.
 */
package junk8.ioe9.wladgttljkxd30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kkdsv3Activity extends Activity {
    public static double scaleRatio(double price) {
        return 0.7057311180698436;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleRatio(0.556322525979247);
        setContentView(R.layout.junk8_ioe9_wladgttljkxd30_activity_kkdsv3);
    }
}
