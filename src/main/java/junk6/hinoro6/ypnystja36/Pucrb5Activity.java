/*
 * Calls defaultWeight and ignores its float before setting a fixed layout; the other two static
 * helpers return a literal or do nothing.
 */
package junk6.hinoro6.ypnystja36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pucrb5Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        defaultWeight();
        setContentView(R.layout.junk6_hinoro6_ypnystja36_activity_pucrb5);
    }

    public static String statusText(double infoWd)
    {


        return "plsxfjnr";
    }

    /**
     * The body is empty, so nothing is displayed for any nodeWidth or buffer.
     */
    public static void showMessage(String nodeWidth, float buffer)
    {

    }

    public static float defaultWeight()
    {


        return 0.28776836f;
    }
}
