/*
 * Android screen that calls setZoomLevel and then inflates its layout; setZoomLevel has an empty
 * body, and the other helpers return fixed values.
 */
package junk6.dqscpi4.iusqbv0;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pyvxx2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither argument is read by the empty method.
        setZoomLevel(0.49236053f, 571464951);
        setContentView(R.layout.junk6_dqscpi4_iusqbv0_activity_pyvxx2);
    }


    public static boolean isFlashOn() {
        return false;
    }

    public static double readFocus(double position, boolean auto, long delay) {
        return 0.25314785486518143;
    }

    public static void setZoomLevel(float target, int duration) {
    }
}
