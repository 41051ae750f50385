/*
 * Activity that formats a fixed id before setting its layout and drops the string. The remaining
 * helpers return constants or do nothing.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wycsia0Activity extends Activity {
    /**
     * Returns the same string for every rawId, negative ids included.
     */
    public static String formatId(long rawId) {
        return "bjcjtstq";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatId(8132044191747235916L);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_wycsia0);
    }

    /**
     * Empty body; ms, threshold and isAsync are not recorded.
     */
    public static void logTiming(long ms, float threshold, boolean isAsync) {
    }

    /**
     * Precision, both rates and defaultId are ignored, so the returned code never varies.
     */
    public static String getCurrencyCode(double rate, int precision, double baseRate, long defaultId) {
        return "rfv";
    }

    /**
     * Opacity is fixed whatever the timestamp, icon flag, label or brightness.
     */
    public static float getOpacity(long timestamp, boolean hasIcon, String label, double brightness) {
        return 0.23495555f;
    }
}
