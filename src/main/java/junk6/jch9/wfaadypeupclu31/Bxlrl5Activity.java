/*
 * Calls computeSteps before setting its layout; computeSteps and formatRange return constants, so
 * neither a negative total nor a rangeStart above rangeEnd changes their output.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxlrl5Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        computeSteps(0.07103124747516443, 0.764438920262467, -351997986);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_bxlrl5);
    }
    public static int computeSteps(double count, double rate, int total)
    {
        return -1007384032;
    }

    public static void notifyUser(String msg)
    {
    }

    public static String formatRange(String prefix, double rangeStart, double rangeEnd, int iteration)
    {
        return "alj";
    }
}
