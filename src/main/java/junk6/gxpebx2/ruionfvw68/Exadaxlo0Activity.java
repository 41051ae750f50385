/*
 * Sets a fixed layout, then calls modeLabel and discards its String; the five static helpers
 * return constants or do nothing and share no state.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Exadaxlo0Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_exadaxlo0);
        modeLabel();
    }

    public static String modeLabel()
    {


        return "uptmqp";
    }

    public static long expiryFor(long value)
    {


        return 2172216252020939763L;
    }

    public static double thresholdValue()
    {


        return 0.24079818402339204;
    }

    /**
     * The body is empty, so calling it has no effect on any value the other helpers return.
     */
    public static void reset()
    {

    }

    /**
     * Neither title nor threshold is read, so a null or negative input gives the same result.
     */
    public static String keyLabel(String title, int threshold)
    {


        return "rcid";
    }
}
