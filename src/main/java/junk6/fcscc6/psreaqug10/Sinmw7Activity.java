/*
 * Sets a fixed layout on creation; three static helpers return constants and updateState has an
 * empty body, so no helper keeps or changes state.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sinmw7Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleText();
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_sinmw7);
    }

    /**
     * Returns the same String literal on each call; the call in onCreate drops it.
     */
    public static String titleText()
    {


        return "bcg";
    }

    /**
     * Returns true whatever ready, contentHeight or ease hold.
     */
    public static boolean isActive(boolean ready, float contentHeight, boolean ease)
    {

        return true;
    }

    public static float speedFor(int exclusiveMode, int horizontalSizing, double spaceCache)
    {


        return 0.88713366f;
    }

    public static void updateState(boolean ready, boolean edgeType)
    {

    }
}
