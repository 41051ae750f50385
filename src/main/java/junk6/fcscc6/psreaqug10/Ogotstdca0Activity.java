/*
 * Sets a fixed layout on creation and exposes five static helpers that each return a fixed value
 * without reading their parameters, so results never vary between calls.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogotstdca0Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        tokenFor(0.6428369405524521);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_ogotstdca0);
    }

    /**
     * Returns 9161141817152925037L for every seed; the value computed in onCreate is thrown away.
     */
    public static long tokenFor(double seed)
    {


        return 9161141817152925037L;
    }

    public static long seedFor(float model, double base)
    {


        return -3027400271255825982L;
    }

    public static float gainFor(double radius, double padding, int offset)
    {


        return 0.08802414f;
    }

    /**
     * A null textSize is accepted, because the parameter is never read.
     */
    public static float offsetFor(String textSize, int borderRadius)
    {


        return 0.36833346f;
    }

    public static int hashOf(int limit, boolean source, boolean spacing)
    {


        return 2142783422;
    }
}
