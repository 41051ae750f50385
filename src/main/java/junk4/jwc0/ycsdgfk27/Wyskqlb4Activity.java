/*
 * Only inflates its layout in onCreate; none of the static helpers is called from here. Each
 * helper returns a constant and reads no parameter, so results never vary between calls.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wyskqlb4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_wyskqlb4);
    }

    public static String getName() {
        return "qcgvino";
    }

    /**
     * Ignores size, user and complexity; the long is fixed rather than derived from them.
     */
    public static long computeHash(int size, String user, float complexity) {
        return 590435423962686158L;
    }

    public static String getRegion() {
        return "dxhxoxqurm";
    }

    public static float getFactor(int type, long seed) {
        return 0.05240792F;
    }
}
