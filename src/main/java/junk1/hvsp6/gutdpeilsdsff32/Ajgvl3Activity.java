/*
 * Activity that passes its NOM_6 and UNI_6 constants to encodeStatus before setting its layout.
 * encodeStatus returns PAL_6 regardless of score or active, and the result is dropped.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ajgvl3Activity extends Activity {
    private static final String PAL_6 = "rywsrngon";
    private static final float NOM_6 = 0.93760115F;
    private static final boolean UNI_6 = false;
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        encodeStatus(NOM_6, UNI_6);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_ajgvl3);
    }

    public static String encodeStatus(float score, boolean active) {
        return PAL_6;
    }

}
