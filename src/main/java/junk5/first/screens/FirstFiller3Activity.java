/*
 * Shows a single fixed layout on creation; computeStatus and computeStamp each return a constant
 * no matter what arguments they receive.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStatus(false, "hgurnfewr", "xtqybfe", true);
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_uomfo3);
    }

    /**
     * The two strings and both booleans are never read, so null or empty text is accepted and
     * gives the same result.
     */
    public static int computeStatus(boolean upper, String text, String alt, boolean flag) {
        return -1811309308;
    }

    public static long computeStamp(double base, float rate) {
        return -8497827420436854109L;
    }

}
