/*
 * Android screen that calls baseFrameTime and then sets its layout; the helpers return fixed
 * values, with labelFrame ignoring its preview, zoom and tick arguments.
 */
package junk6.dqscpi4.iusqbv0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gqicuiywr0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned long is not stored.
        baseFrameTime();
        setContentView(R.layout.junk6_dqscpi4_iusqbv0_activity_gqicuiywr0);
    }


    public static long baseFrameTime() {
        return 8254245907691016811L;
    }

    public static String labelFrame(boolean preview, double zoom, long tick) {
        return "bnsahhfbq";
    }

    public static long currentOffset() {
        return -7046569647260777621L;
    }
}
