/*
 * Creates the screen from a fixed layout after one call to weighValue; each of the three helpers
 * either returns a constant or has an empty body, so none affects what is shown.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yhlcp5Activity extends Activity {
public static float adjustLevel(float a, int b) { return 0.5813106f; }
/**
 * Empty body; count and flag are not read.
 */
public static void flushBuffer(long count, boolean flag) {}
/**
 * Never reads c, so null is accepted.
 */
public static double weighValue(float a, double b, String c) { return 0.4085824090769854; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        weighValue(0.17518622f, 0.7326313581413527, "losdjyqxnu");
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_yhlcp5);
    }
}
