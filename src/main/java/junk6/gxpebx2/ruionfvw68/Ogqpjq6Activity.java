/*
 * Calls one static helper and drops its returned String, then sets a fixed layout.
 */
package junk6.gxpebx2.ruionfvw68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogqpjq6Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        tagFor("iovhug", true, -8683087778710254772L, 0.7489356587035783);
        setContentView(R.layout.junk6_gxpebx2_ruionfvw68_activity_ogqpjq6);
    }

    /**
     * Returns the same literal for any arguments, including a null fontScale.
     */
    public static String tagFor(String fontScale, boolean density, long delay, double data)
    {


        return "tdibhal";
    }
}
