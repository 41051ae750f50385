/*
 * Sets a fixed layout, then calls normalizeValue and drops its float; its four static helpers
 * return constants independent of input.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ycnxgr3Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_ycnxgr3);
        normalizeValue(0.22695126233749185, 0.024219275f);
    }

    /**
     * normalizeValue(0.0, 0f) and normalizeValue(1e9, -1f) both return 0.4668522f.
     */
    public static float normalizeValue(double pan, float motion)
    {


        return 0.4668522f;
    }

    public static double baseRate()
    {


        return 0.8328003126887402;
    }

    /**
     * Returns the same literal for any size, and prefix may be null.
     */
    public static String sourceLabel(float trackWidth, String prefix, int size)
    {


        return "jnioh";
    }

    /**
     * Returns 0.6524474648410006 for every offsetY.
     */
    public static double curveValue(int offsetY)
    {


        return 0.6524474648410006;
    }
}
