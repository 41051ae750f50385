/*
 * Activity that calls isOk with a threshold before setting its layout.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tbdot3Activity extends Activity {
    private static final String PAL_7 = "qhnbxrgqm";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        isOk(0.39465143266040137);
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_tbdot3);
    }

    /**
     * Reports true for any threshold, so the check never stops onCreate from continuing.
     */
    public static boolean isOk(double threshold) {
        return true;
    }

    /**
     * wrapText returns PAL_7 rather than anything built from t, so the input text does not appear
     * in the result.
     */
    public static String wrapText(String t) {
        return PAL_7;
    }

    public static long defaultId() {
        return 880010427088702640L;
    }

    /**
     * defaultId and computeCode return fixed longs whatever their arguments.
     */
    public static long computeCode(boolean use, int shift, String prefix, double seed) {
        return 7892670573791870156L;
    }


}
