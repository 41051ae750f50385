/*
 * Sets a fixed layout on creation; of its five static helpers, notifyUser has an empty body and
 * the rest return constants, so results depend on neither arguments nor call order.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Krbduvr2Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The returned count is discarded, so this call does not affect the layout set next.
        retryCount(true);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_krbduvr2);
    }

    public static int retryCount(boolean priority)
    {


        return 1544042919;
    }

    public static long deadlineFor(long threshold)
    {


        return 6705328752345230126L;
    }

    public static void notifyUser(String nodePadding)
    {

    }

    /**
     * Returns false for any offset, threshold or endTime, NaN included.
     */
    public static boolean isInRange(int offset, double threshold, double endTime)
    {

        return false;
    }

    public static double weightValue(int className, boolean flag, long duration, float scale)
    {


        return 0.6121084008690545;
    }
}
