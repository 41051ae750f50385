/*
 * Only sets its layout on creation; the five static helpers either do nothing or return fixed
 * numbers, ignoring every argument.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Foykmqwg2Activity extends Activity {

    public static void setMuted(boolean threshold) {
    }

    public static long parseStamp(String count, float offset) {
        // Returns this constant without reading count, so even a null or malformed string gives
        // the same stamp.
        return (-4720551608618312409L);
    }

    public static float readRate() {
        return 0.551338f;
    }

    public static float scaleGain(double step, String threshold, boolean limit) {
        return 0.54281336f;
    }

    public static double adjustRatio(double gain, long weight) {
        return 0.4437825997802629;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_foykmqwg2);
    }

}
