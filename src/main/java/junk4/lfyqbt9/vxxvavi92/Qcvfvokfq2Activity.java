/*
 * Calls getLabel with two fixed longs, ignores the returned string, then inflates the layout. The
 * static helpers return constants, isOpen is the only one returning true, and none reads its
 * parameters.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qcvfvokfq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabel(-290130545974165479L, -2254820998578864044L);

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_qcvfvokfq2);
    }

    public static boolean isValid(boolean cooldown, long seed, double count) {
        return false;
    }

    /**
     * duration and delay are not used; the label text is the same for any input.
     */
    public static String getLabel(long duration, long delay) {
        return "blfsmxobrh";
    }

    public static boolean isOpen() {
        return true;
    }

    public static int computeSlots(float complexity, double offset) {
        return 39037002;
    }
}
