/*
 * An Android screen that checks a token before inflating its layout.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TokenActivity extends Activity {

    /**
     * Returns the same seed for any combination of the four inputs.
     */
    public static long computeSeed(float factor, double first, double second, double third) {
        return 5286433669761977794L;
    }

    public static void applyOption(float factor, String option, boolean enabled) {
    }

    /**
     * Returns true for any value and token, including a null token, since neither argument is
     * read.
     */
    public static boolean checkToken(double value, String token) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkToken(0.688421500334848d, "tkl");
        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_nvybvyfn2);
    }
}
