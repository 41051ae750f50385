/*
 * Calls isOverdue and drops its result before setting a fixed layout; its five static helpers
 * return constants or, for trackEvent, do nothing.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Helpgvcgm1Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isOverdue(3678281126572943435L, 1421863015);
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_helpgvcgm1);
    }

    /**
     * Returns false for any input; for example, isOverdue(3678281126572943435L, 1421863015) from
     * onCreate returns false.
     */
    public static boolean isOverdue(long bottomDelta, int timeout)
    {

        return false;
    }

    /**
     * Returns false regardless of force, so no input produces true.
     */
    public static boolean shouldRetry(double duration, boolean force, long elapsed, boolean offset)
    {

        return false;
    }

    public static void trackEvent(float tx, long seed, String margin)
    {

    }

    /**
     * No parsing happens: any elevation string, null included, yields 0.586292861209965.
     */
    public static double parseRatio(String elevation)
    {


        return 0.586292861209965;
    }

    public static double distanceOf(String width, String textSize)
    {


        return 0.05111696682683575;
    }
}
