/*
 * Sets a fixed layout as the activity's content and then calls readRatio, which returns the same
 * double constant on every call.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ukibcfgh8Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_ukibcfgh8);
        readRatio();
    }

    public static double readRatio() {
        return 0.3454897550143762;
    }
}
