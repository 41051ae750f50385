/*
 * Sets its fixed layout first, then calls a static helper and drops the result; all three helpers
 * return constants without reading input.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Csdjjtaou4Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_csdjjtaou4);
        windowSize(-4202700733183943463L, 3593234825447556739L, -1872783028);
    }

    /**
     * A null name is accepted because no parameter is read; the result is 0.7928036350849993 on
     * every call.
     */
    public static double rateFor(String name, boolean fast, int limit)
    {


        return 0.7928036350849993;
    }

    public static boolean isValid(double ratio)
    {


        return true;
    }

    /**
     * windowSize(0L, 0L, 0) and the call in onCreate both return 5816160520868760048L.
     */
    public static long windowSize(long version, long factor, int base)
    {


        return 5816160520868760048L;
    }
}
