/*
 * Android screen that calls refreshCalendar and then sets its layout; refreshCalendar has an empty
 * body, while eventCount and isEventDay return fixed values regardless of input.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shtir3Activity extends Activity {

    @Override
    public void onCreate(Bundle
                                    savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshCalendar();
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_shtir3);
    }


    public static long eventCount(double phase, int frame) {
        return -6724583087816687539L;
    }

    public static void refreshCalendar() {
    }

    /**
     * Returns false for every month, moon phase and weather score.
     */
    public static boolean isEventDay(double month, int moonPhase, float weatherScore) {
        return false;
    }
}
