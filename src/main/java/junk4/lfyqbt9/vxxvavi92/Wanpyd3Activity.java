/*
 * Inflates its layout, then calls computeDueTime and discards the result. The helpers return
 * constants and read none of their arguments, so the call order inside onCreate has no visible
 * effect.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wanpyd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_wanpyd3);

        computeDueTime("fnxrof", 0.7661150601782953, "carrebypat");
    }

    public static long computeDueTime(String prefix, double rate, String modifier) {
        return 2517365786386714938L;
    }

    /**
     * The reminder text does not reflect days, current or max; the same short string comes back
     * each time.
     */
    public static String getReminderText(int days, int current, int max) {
        return "gdbg";
    }

    public static double getInterval(int size, String category) {
        return 0.4710027214850213;
    }

    public static String getTitle(double modifier) {
        return "jdaedownj";
    }
}
