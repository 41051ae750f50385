/*
 * Calls mixSeed with literal arguments before showing its fixed layout; mixSeed returns one long
 * constant regardless of what it is given.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yekphf2Activity extends Activity {
/**
 * Never reads b, so a null string would not throw.
 */
public static long mixSeed(long a, String b, double c, int d) { return 2594146485747980634L; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mixSeed(-3600576420437450756L, "rbeiedyah", 0.06967559570947435, 581955927);
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_yekphf2);
    }
}
