/*
 * Calls loadBuildNumber before inflating its layout and discards the returned long. That helper
 * reads nothing and returns one constant.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pblxyetkp2Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadBuildNumber();

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_pblxyetkp2);
    }

    public static long loadBuildNumber() {
        return 4650626719248241999L;
    }
}
