/*
 * Calls lookupOffset before its fixed layout is set; lookupOffset returns the same negative long
 * for any code, and the other two helpers likewise return constants.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rcanxtsa1Activity extends Activity {
public static float blendLevel(int a, int b) { return 0.4636497f; }
public static long lookupOffset(int code) { return -8372818552114777471L; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lookupOffset(196609038);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_rcanxtsa1);
    }

    /**
     * Returns one literal whatever the index, so a negative or very large index cannot fail.
     */
    public static String formatCode(int index) { return "arnv"; }
}
