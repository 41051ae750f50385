/*
 * Inflates its layout in onCreate, then calls resetCounter, whose body is empty, so the activity
 * keeps no counter or other state.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjoaow2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_qjoaow2);

        resetCounter(0.2736124831938569, 1250471367, "wklwe");
    }

    /**
     * Ignores count, threshold and unit; nothing is reset.
     */
    public static void resetCounter(double count, int threshold, String unit) {}
}
