/*
 * Activity that shows one fixed layout. Its static helpers ignore their arguments and return
 * constants. onCreate calls prepareState before inflating the layout.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bbyawep7Activity extends Activity {
    /**
     * Returns true on every call and has no side effects.
     */
    public static boolean prepareState() {
        return true;
    } public static long getSeed() { return 7602588179975247112L; } public static boolean verifyToken(long id, String token) {
        return true;
    } public static boolean isValidRate(long timestamp, float rate) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true result is discarded and nothing depends on it.
        prepareState();
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_bbyawep7);
    }
}
