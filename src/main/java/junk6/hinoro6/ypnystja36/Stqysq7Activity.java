/*
 * Sets a fixed layout, then calls applyOption; three of its five static helpers have empty bodies
 * and the other two return constants.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Stqysq7Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_stqysq7);
        applyOption(0.8461465f, "fhpc", true);
    }

    /**
     * The body is empty, so the option passed from onCreate is not stored anywhere.
     */
    public static void applyOption(float value, String labelText, boolean flag)
    {

    }

    /**
     * This method and releaseResources both have empty bodies, so calling them in any order does
     * nothing.
     */
    public static void flushQueue()
    {

    }

    public static void releaseResources()
    {

    }

    public static String kindLabel(float currentSize, long nextValue, float spacing)
    {


        return "xqsts";
    }

    /**
     * Returns 842451423 whatever zoomFactor, bounds, pos or mirrored hold.
     */
    public static int scanCount(double zoomFactor, float bounds, String pos, boolean mirrored)
    {


        return 842451423;
    }
}
