/*
 * Calls getFenceCode, drops the int, then sets a fixed layout. The fence helpers share no state:
 * isFenceClosed returns false, and getFenceLevel and getFenceRatio return fixed values however the
 * others were called.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygmfo4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFenceCode("dyahfldf", 0.3240391598789365, true, 4771201918494047841L);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_ygmfo4);
    }

    public static float getFenceLevel(float day, boolean multiplier) {
        return 0.28346103F;
    }

    /**
     * offset, day, day_array and increment are not read.
     */
    public static int getFenceCode(String offset, double day, boolean day_array, long increment) {
        return 1162422608;
    }

    public static double getFenceRatio() {
        return 0.056246943229370294;
    }

    /**
     * Always false; no call on this class can change it.
     */
    public static boolean isFenceClosed() {
        return false;
    }
}
