/*
 * Inflates a fixed layout when the screen is created, after calling one of three static helpers;
 * each helper ignores its arguments.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eluferb3Activity extends Activity {

    public static int deriveCode(String input, String name, long value) {
        // Returns the same int for any input, so the call in onCreate always gets this constant.
        return 1137586337;
    }

    public static boolean isReady(double input) {
        return true;
    }

    public static void applyHint(boolean flag, double amount, String label, long score) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long value = deriveCode("vywadkyob", "gsmyds", (-4648350721379947015L));

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_eluferb3);
    }

}
