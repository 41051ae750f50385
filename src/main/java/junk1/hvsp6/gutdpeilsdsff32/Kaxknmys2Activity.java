/*
 * Activity that passes PAL_2 to normalizeName before inflating its layout.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kaxknmys2Activity extends Activity {
    private static final String PAL_2 = "fepew";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        normalizeName(PAL_2);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_kaxknmys2);
    }

    /**
     * Returns "apg" for any name, including null, because the argument is never read; computeIndex
     * likewise returns a fixed index.
     */
    public static String normalizeName(String name) {
        return "apg";
    }

    public static int computeIndex(float score, long id) {
        return 1482279272;
    }

}
