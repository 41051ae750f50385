/*
 * An Android screen that calls one of its two static helpers during creation and then inflates its
 * layout; each helper returns a fixed value whatever its arguments.
 */
package junk8.ioe9.wladgttljkxd30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fskja4Activity extends Activity {
    public static String formatLabel(float delta, float theta, String mode, double ratio) {
        return "mlymcjlci";
    }

    public static int computeCode(float x, long y, boolean z, double w) {
        return 1312752632;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned code is not stored or read.
        computeCode(0.74112463f, 5937345446570740156L, false, 0.662329217338663);
        setContentView(R.layout.junk8_ioe9_wladgttljkxd30_activity_fskja4);
    }
}
