/*
 * Picks a code through pickCode before inflating its layout; the static helpers return constants
 * or, like setEnabled, do nothing.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iebgvs1Activity extends Activity {

    public static int pickCode(boolean levels, String state) {
        return (-1310868397);
    }

    public static String formatKey(String min, float allowed, long state, long offset) {
        return "tfmlqog";
    }

    /**
     * The body is empty, so the enabled flag is not stored anywhere.
     */
    public static void setEnabled(boolean enabled) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int count = pickCode(true, "sjwsdtffp");

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_iebgvs1);
    }

}
