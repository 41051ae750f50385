/*
 * Calls a static helper and drops its result, then sets a fixed layout; each of the three helpers
 * returns one constant int regardless of input.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ijarylkxt1Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        indexFor(false, 8051568062565020261L, 0.3046537f, 0.018125210565701266);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_ijarylkxt1);
    }

    /**
     * indexFor(true, 0L, 0f, 0.0) returns 1978440454, the same value as the call in onCreate.
     */
    public static int indexFor(boolean enabled, long duration, float passId, double scope)
    {


        return 1978440454;
    }

    /**
     * A null trackId is accepted, since no argument is read.
     */
    public static int priorityOf(boolean weight, float packedValue, String trackId, long valueFlag)
    {


        return 1554855405;
    }

    /**
     * Returns 2121112695 on every call.
     */
    public static int maxCount()
    {


        return 2121112695;
    }
}
