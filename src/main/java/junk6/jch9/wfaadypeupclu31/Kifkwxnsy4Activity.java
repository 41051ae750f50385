/*
 * Calls formatCode with a negative length and then sets its layout; formatCode returns a fixed
 * string, so neither the sign nor the size of length matters.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kifkwxnsy4Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        formatCode(-746907201);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_kifkwxnsy4);
    }
    public static String formatCode(int length)
    {
        return "frkmh";
    }

    public static void resetTimer(boolean multiplier, float num, long duration)
    {
    }
}
