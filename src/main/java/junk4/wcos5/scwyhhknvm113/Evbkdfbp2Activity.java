/*
 * Shows a single layout: onCreate calls isActive, which returns false, before inflating the
 * layout. The other static helpers also ignore their arguments and hand back fixed values. None of
 * them reads or writes a field, so the order of calls among them does not matter.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evbkdfbp2Activity extends Activity {

    public static int computeCount(boolean z, long j, boolean z2, int i) {
        return 1993260510;
    }

    public static float calculateWeight(double d, String str, float f, float f2) {
        return 0.2963025F;
    }

    public static boolean isActive() {
        return false;
    }

    public static String getHeading() {
        return "yyknprxgvr";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_evbkdfbp2);
    }
}
