/*
 * Calls labelText and discards the String, then sets a fixed layout; each of its five static
 * helpers returns one constant, and they share no state.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pmfqwiu6Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        labelText();
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_pmfqwiu6);
    }

    public static String labelText()
    {


        return "opjheqv";
    }

    /**
     * No clamping occurs: a ratio of 5f or -5f both yield 0.829422f, and tag or startTime may be
     * null.
     */
    public static float clampValue(float ratio, String tag, String startTime, double count)
    {


        return 0.829422f;
    }

    public static float gammaValue(float expires, boolean secondaryCol, int baseline)
    {


        return 0.98186165f;
    }

    /**
     * Returns 0.1705482f for any endName, so there is no interpolation between inputs.
     */
    public static float lerpValue(String originName, float endName)
    {


        return 0.1705482f;
    }

    /**
     * Returns the constant 3503484669714360142L rather than a time reading.
     */
    public static long nanoStamp(double entryCurrentY)
    {


        return 3503484669714360142L;
    }
}
