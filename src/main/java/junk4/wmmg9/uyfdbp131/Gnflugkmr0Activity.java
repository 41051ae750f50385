/*
 * Shows a single screen: onCreate calls configure with a boolean and a string, then inflates the
 * layout. configure has an empty body. computeFactor, computeId and nextToken each return the same
 * constant on every call, so repeated calls to nextToken give identical longs.
 */
package junk4.wmmg9.uyfdbp131;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gnflugkmr0Activity extends Activity {

    public static float computeFactor(String str, boolean z, float f, int i) {
        return 0.012452662F;
    }

    public static long computeId(int i, String str, double d) {
        return 5972296929591089625L;
    }

    public static void configure(boolean z, String str) {
    }

    public static long nextToken() {
        return 2694354679824462915L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gnflugkmr0Activity.configure(true,
                ("ctqfvikxwn"));
        setContentView(R.layout.junk4_wmmg9_uyfdbp131_activity_gnflugkmr0);
    }
}
