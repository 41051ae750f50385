/*
 * On creation, calls sessionToken, discards the constant it returns, then inflates one fixed
 * layout. The other static helpers likewise return fixed values regardless of their arguments, and
 * the class has no fields.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TokenActivity extends Activity {
    public static float blendLevel(float f, float f2) {
        return 0.5919588f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionToken();
        setContentView(R.layout.junk6_jjdpft8_qqpipiypddxf95_activity_ebqsiosv2);
    }

    public static double scaleByLabel(String str, int i) {
        return 0.47720254084784597d;
    }

    public static boolean isReady(double d, int i) {
        return true;
    }

    public static long sessionToken() {
        return 2701193552381799790L;
    }
}
