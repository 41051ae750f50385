/*
 * Android screen that calls queryCount before setting its layout; rankResults and filterResults
 * have empty bodies, and queryCount returns a constant.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oyydw0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A negative page number is passed but never read; the count returned is discarded.
        queryCount(true, -66439400, "emrvd");
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_oyydw0);
    }


    public static void rankResults(float threshold, long orderBy, long limit) {
    }

    public static void filterResults(String startDate, boolean includeExpired, float bias) {
    }

    public static long queryCount(boolean verbose, int pageNo, String targetDate) {
        return 839022775988790822L;
    }
}
