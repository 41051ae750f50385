/*
 * Activity that calls getMaxAttempts before setting its layout and then ignores the value. The
 * remaining helpers return fixed strings, numbers or false.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tbmslkcm5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMaxAttempts();
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_tbmslkcm5);
    }

    /**
     * Returns false for every threshold, cache setting and context.
     */
    public static boolean isAllowed(double threshold, boolean useCache, String context) {
        return false;
    }

    public static String getHeadline() {
        return "ojrhikko";
    }

    /**
     * The flags, time and seed do not change the returned text.
     */
    public static String formatMessage(boolean isError, boolean appendTime, float timeSeconds, long seed) {
        return "mtvfomo";
    }

    /**
     * Any duration, null included, gives the same long because the string is never parsed.
     */
    public static long parseTimeout(String duration) {
        return 6733710705286977872L;
    } public static int getMaxAttempts() { return -1321390366; }
}
