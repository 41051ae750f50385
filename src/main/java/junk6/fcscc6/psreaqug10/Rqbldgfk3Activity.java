/*
 * Sets a fixed layout on creation; its two static helpers return constants regardless of their
 * arguments.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rqbldgfk3Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The count is discarded; countFor returns -1006030528 for these inputs as for any others,
        // so removing the call would not change the screen.
        countFor(1659069275005186302L, 0.4365279513210002);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_rqbldgfk3);
    }

    public static int countFor(long offset, double radius)
    {


        return -1006030528;
    }

    public static float biasFor(int itemWidth, long paddingHorizontal, float paddingVertical)
    {


        return 0.6750185f;
    }
}
