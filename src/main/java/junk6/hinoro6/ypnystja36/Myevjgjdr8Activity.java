/*
 * Calls blendValue and ignores its result before setting a fixed layout; both static helpers
 * return constants.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Myevjgjdr8Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        blendValue(0.21130675f, 3295612499961463890L, 2188405426078108969L, 0.42726594f);
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_myevjgjdr8);
    }

    /**
     * blendValue(0f, 0L, 0L, 0f) and the call in onCreate both return 0.7073167f.
     */
    public static float blendValue(float index, long visibility, long viewKey, float radiusY)
    {


        return 0.7073167f;
    }

    /**
     * Returns the same literal for any primaryIndex, NaN included.
     */
    public static String formatValue(float primaryIndex)
    {


        return "kehbjpcvg";
    }
}
