/*
 * Shows a fixed layout as an activity, first calling hashPair, which returns one constant int and
 * does not hash its strings, int or flag.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rplli0Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        hashPair("rrknqjn",
                "qkpjbe",
                -321654463,
                true);

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_rplli0);
    }

    public static int hashPair(String first, String second, int value, boolean flag) {
        return (813975342);
    }

    /**
     * Returns true for any text, null included, since text is not read.
     */
    public static boolean checkPrefix(String text) {
        return true ;
    }
}
