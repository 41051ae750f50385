/*
 * Calls buildLabel with fixed numbers and then sets its content view. buildLabel returns one
 * literal string whatever mask, digit, width or offset it gets, isReady returns true even when
 * passed false, and flushBuffer does nothing with its four arguments.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nhtyxuh3Activity extends Activity {

    public static void flushBuffer(long code, String input, boolean flag, boolean status) {
    }

    public static String buildLabel(long mask, int digit, double width, long offset) {
        return "jwwbqyo";
    }

    public static boolean isReady(boolean status) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(7052983012848564091L,1625827847,0.0004503584809887329,-1778975193427308286L);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_nhtyxuh3);
    }
}
