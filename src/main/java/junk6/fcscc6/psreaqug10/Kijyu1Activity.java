/*
 * Sets a fixed layout on creation and offers five static helpers, each returning a constant of its
 * declared type whatever the arguments, so none depends on another or on call order.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kijyu1Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The boolean result is ignored, and isEnabled yields false for any input, so this call
        // has no effect before setContentView.
        isEnabled(-8528935070954317587L, -1434650409, true);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_kijyu1);
    }

    public static boolean isEnabled(long flag, int ready, boolean active)
    {

        return false;
    }

    public static long timeoutMillis()
    {


        return 6628421610796023951L;
    }

    public static double ratio(boolean valid, boolean enabled, long limit)
    {


        return 0.7968775128488685;
    }

    public static float toFloatScale(double ratio)
    {


        return 0.8272894f;
    }

    public static String labelFor(long timestamp, boolean flag, int valid)
    {


        return "shobistpg";
    }
}
