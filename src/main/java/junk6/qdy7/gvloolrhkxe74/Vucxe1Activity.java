/*
 * On creation calls getFeederLevel, ignores the int it returns, and sets a fixed layout; both
 * static helpers return constants whatever is passed.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vucxe1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four arguments have no effect, since getFeederLevel reads none of them.
        getFeederLevel(-565053867, "aqs", 0.6155354992850505, -517348051);
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_vucxe1);
    }

    public static int getFeederLevel(int multiplier, String offset, double increment_array, int day) {
        return 1536672312;
    }

    /**
     * Returns one float for every combination of inputs.
     */
    public static float getFeederRate(int increment_array, double multiplier, boolean increment) {
        return 0.63585824F;
    }
}
