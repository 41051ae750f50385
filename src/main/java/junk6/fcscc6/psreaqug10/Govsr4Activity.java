/*
 * Calls a static helper that returns a constant, then sets the activity's fixed layout; no state
 * is kept between calls.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Govsr4Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        scaleFactor(-1339445512, true, -1988624157);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_govsr4);
    }

    /**
     * All three arguments are ignored: scaleFactor(1, false, 2) and the call in onCreate both
     * return 0.009734333f.
     */
    public static float scaleFactor(int state, boolean active, int value)
    {


        return 0.009734333f;
    }
}
