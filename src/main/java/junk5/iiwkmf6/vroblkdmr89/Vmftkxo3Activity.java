/*
 * Calls notifyUpdate with literal flags and values on creation and then sets a fixed layout;
 * notifyUpdate has an empty body.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vmftkxo3Activity extends Activity {
public static void notifyUpdate(boolean a, long b, long c, boolean d) {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This call has no side effect, so placing it before or after setContentView gives the
        // same screen.
        notifyUpdate(true, 1318871630862217529L, 140569746373870671L, false);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_vmftkxo3);
    }
}
