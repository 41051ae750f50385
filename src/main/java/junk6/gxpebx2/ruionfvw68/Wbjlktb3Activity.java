/*
 * Sets a fixed layout on creation; each of its four static helpers returns one constant of its
 * type, with no shared state or required call order.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wbjlktb3Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The float result is discarded, so this call leaves the activity unchanged.
        minValue();
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_wbjlktb3);
    }

    public static float minValue()
    {


        return 0.024830699f;
    }

    public static long startTime(boolean visible)
    {


        return 8305123379152858976L;
    }

    public static double factorFor(double tlMul, long fontId)
    {


        return 0.4314743957875061;
    }

    /**
     * Returns -2109762822 on every call, a negative value.
     */
    public static int lengthLimit()
    {


        return -2109762822;
    }
}
