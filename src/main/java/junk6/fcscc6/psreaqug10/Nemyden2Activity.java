/*
 * Sets one fixed layout when created; its four static helpers return constants and share no state,
 * so they may be called in any order without an instance.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nemyden2Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The result is discarded; codeFor gives -966220568 for any seed, including the one passed
        // here.
        codeFor(7197509824990872594L);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_nemyden2);
    }

    public static int codeFor(long seed)
    {


        return -966220568;
    }

    public static long durationFor(boolean ready)
    {

        return 387728407287270661L;
    }

    public static boolean hasLimit()
    {


        return false;
    }

    public static float weightFor(double intensity, boolean active)
    {


        return 0.85901016f;
    }
}
