/*
 * Calls recordEvent before inflating its layout in onCreate. Every static helper disregards its
 * parameters: recordEvent has an empty body and the others return constant values, so none reads
 * or changes shared state.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dnkdkhfxj0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView but cannot affect the layout, since its body is empty.
        recordEvent(-274334167504379757L, "cypaofobch");
        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_dnkdkhfxj0);

    }
    public static long getSeed(String text, boolean flag, boolean otherFlag) {
        return 5513529743663898719L;
    }

    public static void recordEvent(long amount, String text) {

    }

    public static boolean isReady(float ratio, int first, int second) {
        return true;
    }

    public static float scaleValue(long amount, int count, long otherAmount) {
        return 0.79229295F;
    }
}
