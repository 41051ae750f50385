/*
 * An Android screen that calls its one static helper, which returns a fixed long regardless of
 * both arguments, and then shows its layout.
 */
package junk8.ioe9.wladgttljkxd30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gbwlogw1Activity extends Activity {
    public static long lookupTimestamp(int i, String j) {
        return 2798229032869639957L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupTimestamp(-878072099, "ukxnjksa");
        setContentView(R.layout.junk8_ioe9_wladgttljkxd30_activity_gbwlogw1);
    }
}
