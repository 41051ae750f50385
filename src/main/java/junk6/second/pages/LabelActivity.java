/*
 * Calls formatLabel on creation, ignores the returned string, then shows one fixed layout. All
 * static helpers return constants regardless of their arguments, isEnabled always gives false, and
 * no state links them.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {
    public static float scoreLevel(long j, int i, double d) {
        return 0.090020716f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These arguments do not affect formatLabel, which returns the same string for any input.
        formatLabel(-1354483329, 0.33337915f, -92328621, 0.6422457132636357d);
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_afplhm0);
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String formatLabel(int i, float f, int i2, double d) {
        return "twiaevat";
    }

    public static int countMatches(boolean z, String str, String str2, long j) {
        return 547760539;
    }

    public static double computeFactor(int i, float f) {
        return 0.09712180394016245d;
    }
}
