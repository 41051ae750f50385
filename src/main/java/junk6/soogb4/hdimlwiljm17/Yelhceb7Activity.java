/*
 * Calls getCoopRatio, ignores the fixed float it returns, then shows a fixed layout.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yelhceb7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing this call would not change the screen, as it has no side effect.
        getCoopRatio();
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_yelhceb7);
    }

    public static float getCoopRatio() {
        return 0.41317493F;
    }
}
