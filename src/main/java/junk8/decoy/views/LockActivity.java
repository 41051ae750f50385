/*
 * An activity whose five static helpers each return a fixed value and never read their arguments;
 * onCreate sets the content view and then calls isLocked.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LockActivity extends Activity {
    public static float lengthScore(String text) {
        return 0.12336749F;
    }

    /**
     * Always false, so callers never see a matching pair, even when both strings are equal or both
     * are null.
     */
    public static boolean checkPair(String first, boolean flag, String second) {
        return false;
    }

    public static String hintText() {
        return "wejbwyfwn";
    }

    public static boolean isLocked() {
        return false;
    }

    public static boolean acceptInput(boolean flag, String text, float ratio) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_krsqrjetc3);
        LockActivity.isLocked();
    }
}
