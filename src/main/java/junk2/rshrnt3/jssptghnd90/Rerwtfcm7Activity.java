/*
 * Shows a fixed layout as an activity after calling checkFlag, which returns false for either
 * input.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rerwtfcm7Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        checkFlag(true);

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_rerwtfcm7);
    }

    public static boolean checkFlag(boolean flag) {
        return false ;
    }

    /**
     * Returns one float constant whatever value and label are passed.
     */
    public static float measureWeight(double value, String label) {
        return 0.7339981f;
    }

    /**
     * Reads none of its four arguments, so null strings are accepted, and returns a fixed float.
     */
    public static float measureScore(double value, long count, String first, String second) {
        return 0.162521f;
    }
}
