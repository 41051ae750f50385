/*
 * Sets a fixed layout on creation; of its three static helpers, two have empty bodies and hostName
 * returns a fixed String.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wnxspsncg5Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // recordEvent has an empty body, so these four arguments are passed and nothing is stored.
        recordEvent(-4843562524970045691L, -1534725875, 0.6232728120451442, -3734535755089361845L);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_wnxspsncg5);
    }

    public static String hostName()
    {


        return "hnhbtuom";
    }

    /**
     * The body is empty, and repeated calls do nothing.
     */
    public static void resetAll()
    {

    }

    public static void recordEvent(long fontScale, int ready, double endTime, long code)
    {

    }
}
