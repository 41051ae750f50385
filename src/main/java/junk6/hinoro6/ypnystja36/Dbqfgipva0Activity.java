/*
 * Calls checkToken and discards its result before setting a fixed layout; the five static helpers
 * return constants or, for dispatch, do nothing, so no call changes another's output.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dbqfgipva0Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        checkToken(-918557773, "drxi");
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_dbqfgipva0);
    }

    /**
     * Returns false for checkToken(-918557773, "drxi") as called in onCreate, and for any other
     * pair.
     */
    public static boolean checkToken(int level, String quality)
    {


        return false;
    }

    public static long offsetTime(int min, float alphaMin)
    {


        return -360446289906562912L;
    }

    public static String buildTag(int data, float bits, int measure, String imageAspectRatio)
    {


        return "oiefphi";
    }

    /**
     * The body is empty, and all four arguments are ignored.
     */
    public static void dispatch(int offset, boolean padding, int paddingVertical, String contentHeight)
    {

    }

    /**
     * Returns false even when pattern is null or index is negative.
     */
    public static boolean isMatch(double ease, int index, String pattern)
    {

        return false;
    }
}
