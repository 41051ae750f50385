/*
 * Sets a fixed layout, then calls prepare, whose body is empty; the other four static helpers
 * either return constants or do nothing, and they keep no shared state.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Crxjyjynu4Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_crxjyjynu4);
        prepare();
    }

    /**
     * Returns 939590712 for any inputs, including null strings and a negative height.
     */
    public static int errorCode(String fontSize, float position, String label, int computedContentHeight)
    {


        return 939590712;
    }

    public static long stampFor(double x, float curentPos)
    {


        return -5898979995143065588L;
    }

    public static void prepare()
    {

    }

    /**
     * Returns true, so any weight and key, null included, pass.
     */
    public static boolean isAllowed(long weight, String key)
    {


        return true;
    }

    /**
     * The body is empty, and none of the four arguments is used.
     */
    public static void logMessage(double sampler, long scale, String text, boolean flag)
    {

    }
}
