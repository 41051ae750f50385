/*
 * Shows one screen: onCreate inflates the layout and then calls getScale, which returns a fixed
 * float. updateState has an empty body, and describeMode returns the same string for any boolean
 * and int.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qboav7Activity extends Activity {

    public static void updateState(double d, boolean z) {
    }

    public static String describeMode(boolean z, int i) {
        return "ghtur";
    }

    public static float getScale() {
        return 0.833644F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_qboav7);
        getScale();
    }
}
