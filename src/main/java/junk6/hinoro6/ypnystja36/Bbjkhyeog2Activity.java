/*
 * Sets a fixed layout on creation; its two static helpers return constants regardless of their
 * arguments.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bbjkhyeog2Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        cycleLength();
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_bbjkhyeog2);
    }

    /**
     * Returns -3597768387918446896L each time; the call in onCreate ignores it.
     */
    public static long cycleLength()
    {


        return -3597768387918446896L;
    }

    /**
     * A null title is accepted, since no argument is read.
     */
    public static float ratioFor(String title, int arg, double padding, boolean visible)
    {


        return 0.17784894f;
    }
}
