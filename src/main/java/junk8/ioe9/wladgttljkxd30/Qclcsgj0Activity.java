/*
 * An Android screen with five static helpers, each returning a fixed value that does not depend on
 * its arguments; creation calls only the delta helper and then sets the layout.
 */
package junk8.ioe9.wladgttljkxd30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qclcsgj0Activity extends Activity {
    public static String describeState(double latitude, int id, long timestamp, boolean enabled) {
        return "dushgyjhgq";
    }

    /**
     * Always reports true, for any timestamp.
     */
    public static boolean isReady(long timestamp) {
        return true;
    }

    public static double measureDelta(double value, long extra) {
        return 0.15018767284013923;
    }

    public static int countSteps(double temperature) {
        return 1541251942;
    }

    public static int pickIndex(boolean enabled, double temperature, double humidity, boolean verbose) {
        return -84045795;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, so this call does not change what the layout shows.
        measureDelta(0.5164978927559177, 7418383405638935299L);
        setContentView(R.layout.junk8_ioe9_wladgttljkxd30_activity_qclcsgj0);
    }
}
