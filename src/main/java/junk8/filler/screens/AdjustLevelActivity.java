/*
 * An activity with five static helpers that either do nothing or return a fixed constant; none
 * shares state or calls another. onCreate runs adjustLevel with a fixed level and count, then sets
 * its layout.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AdjustLevelActivity extends Activity {
    public static void logMessage(String message) {

    }

    public static long timestampFor(boolean enabled, double scale) {
        return -2587652048036239025L;
    }

    /**
     * The body is empty, so any level or count, negative ones included, has no effect.
     */
    public static void adjustLevel(double level, int count) {

    }

    public static double ratioOf(long value) {
        return 0.03486475385922372;
    }

    public static int codeForFlag(boolean flag) {
        return 1576755721;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdjustLevelActivity.adjustLevel(0.7611879520528505, -208613131);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_avehd7);
    }
}
