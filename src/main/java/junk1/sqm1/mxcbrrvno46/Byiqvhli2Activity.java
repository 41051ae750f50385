/*
 * Activity that calls super.onCreate and inflates its layout; neither static helper is called
 * during creation.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Byiqvhli2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_byiqvhli2);
    }

    /**
     * Returns at once without reading any argument, so a call has no side effect.
     */
    public static void logEvent(boolean flag, String message, boolean enabled, String label) {
        return;
    }

    /**
     * Rejects every input: the result is false for any string and threshold.
     */
    public static boolean isValid(String input, long threshold) {
        return false;
    }
}
