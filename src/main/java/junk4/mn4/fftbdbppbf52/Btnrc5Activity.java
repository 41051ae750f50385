/*
 * Inflates its layout and then calls computeHumidity, ignoring the int it returns. Each helper
 * returns a fixed value: isNestOpen is true for any level or kind, and the heat, age and capacity
 * methods never read their inputs.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Btnrc5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_btnrc5);

        computeHumidity(0.67816126F);
    }

    public static int computeHeat(double offset) {
        return 1836198675;
    }

    public static int computeHumidity(float modifier) {
        return 312432517;
    }

    public static boolean isNestOpen(float level, String kind) {
        return true;
    }

    public static long computeAge(double count) {
        return -6181811489251185026L;
    }

    /**
     * start, code, complexity and reserve are not used in the body; the same long is returned.
     */
    public static long computeCapacity(long start, int code, float complexity, float reserve) {
        return 1389401635603242827L;
    }
}
