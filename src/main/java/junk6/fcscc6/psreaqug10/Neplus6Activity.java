/*
 * Sets a fixed layout on creation; of its five static helpers, two have empty bodies and three
 * return constants, and none touches shared state.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Neplus6Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        scoreFor(0.1096191430366732, -7634162937539675924L);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_neplus6);
    }

    /**
     * With an empty body, any valueFlag, zero or negative included, leaves everything as it was.
     */
    public static void applyLevel(int valueFlag)
    {

    }

    public static double averageOf(long seed)
    {


        return 0.5999709491750833;
    }

    /**
     * With an empty body, null strings and any float or double are accepted, and nothing is
     * recorded or thrown.
     */
    public static void logEntry(float enabled, String easeLabel, double currentSize, String nodePadding)
    {

    }

    public static String nameLabel()
    {


        return "fkbkwju";
    }

    public static long scoreFor(double factor, long source)
    {


        return 1621610284070216052L;
    }
}
