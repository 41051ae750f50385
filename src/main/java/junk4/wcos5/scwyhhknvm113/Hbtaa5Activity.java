/*
 * Displays one screen: onCreate calls applySettings, whose body is empty, and then inflates the
 * layout. findIndex returns a fixed negative int and buildName a fixed string, whatever arguments
 * they receive, and no helper keeps state between calls.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbtaa5Activity extends Activity {

    public static void applySettings(double d, boolean z, int i, boolean z2) {
    }

    public static int findIndex(float f) {
        return -364231457;
    }

    public static String buildName(double d, int i, String str) {
        return "kevv";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hbtaa5Activity.applySettings(
                0.5546958139324579,
                true,
                2116335410,
                false);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_hbtaa5);
    }
}
