/*
 * An Android screen with five static helpers, each returning a constant regardless of its
 * arguments; creation calls the day check and then sets the layout.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aueyoybk3Activity extends Activity {
    /**
     * Returns true for every day value, including zero and negatives.
     */
    public static boolean isActive(int day) {
        return true;
    }

    public static boolean isHidden(float balance) {
        return false;
    }

    public static int scoreValue(float score, int weight) {
        return 2095922219;
    }

    public static String formatDuration(long millis) {
        return "vpj";
    }

    public static long adjustTime(long time) {
        return 6312999568209660339L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(1711366435);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_aueyoybk3);
    }
}
