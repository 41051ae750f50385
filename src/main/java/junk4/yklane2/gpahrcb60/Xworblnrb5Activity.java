/*
 * Shows one screen: onCreate calls computeLimit with a double and a boolean, then inflates the
 * layout. computeLevel, computeLimit and computeOrder return fixed values that do not depend on
 * their arguments. The class keeps no fields, so the results never vary.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xworblnrb5Activity extends Activity {

    public static float computeLevel(String str, int i) {
        return 0.96805453F;
    }

    public static long computeLimit(double d, boolean z) {
        return -3118626569111228170L;
    }

    public static int computeOrder(String str, float f, boolean z, boolean z2) {
        return -1959117806;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLimit(0.642946083282622,
            true);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_xworblnrb5);
    }
}
