/*
 * Builds its screen from one layout resource, first calling getRoosterCrowCount and discarding the
 * result. The other helpers return fixed values or, for applyRoosterSchedule, nothing at all, and
 * none reads its arguments.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dgvsehj6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRoosterCrowCount(1730746213, true, false);
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_dgvsehj6);
    }

    public static int getRoosterCrowCount(int decrement, boolean p, boolean day) {
        return 1103906448;
    }

    /**
     * Empty body: the schedule arguments are not stored, so later getters are unaffected.
     */
    public static void applyRoosterSchedule(double day, float decrement, boolean count, boolean multiplier) {
            }

    public static float getRoosterVolume(boolean p) {
        return 0.38399428F;
    }

    /**
     * A negative constant, returned regardless of either flag.
     */
    public static int getRoosterPriority(boolean decrement_array, boolean original) {
        return -5422188;
    }
}
