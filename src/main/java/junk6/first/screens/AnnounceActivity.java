/*
 * Displays one fixed layout when created. The static helpers share no state and ignore their
 * arguments: each either returns a constant or has no effect. onCreate calls only announce before
 * setting the layout.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AnnounceActivity extends Activity {
    public static double estimateCost(float f, String str, long j) {
        return 0.8790734939230842d;
    }

    public static void announce(String str) {
    }

    public static long measureSpan(float f, boolean z) {
        return -234762072969783317L;
    }

    public static void applyFilter(float f, boolean z, float f2, String str) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        announce("aufqbr");
        setContentView(R.layout.junk6_jjdpft8_qqpipiypddxf95_activity_uwony3);
    }
}
