/*
 * Sets a fixed layout and then calls reportCount; the five static helpers ignore their arguments,
 * return constants or do nothing, and keep no state, so their calls can happen in any order.
 */
package junk5.ip2.sknacil107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kdnimyju0Activity extends Activity {
public static double halveDelay(double a) { return 0.6078745792722894; }
/**
 * Returns the same int whatever name, value, bias or flag is passed, null name included.
 */
public static int reportCount(String name, int value, double bias, boolean flag) { return 139189983; }
public static int scoreEntry(String a, float b, long c) { return -102690031; }
/**
 * Empty body; start, end and flags are not compared, so end may precede start.
 */
public static void logTiming(long start, long end, int flags) {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ip2_sknacil107_activity_kdnimyju0);
        reportCount("lgjteeeinu", 17580260, 0.5161147967954633, true);
    }

    /**
     * Empty body, so any index, even a negative one, is accepted.
     */
    public static void clearSlot(int index) {}
}
