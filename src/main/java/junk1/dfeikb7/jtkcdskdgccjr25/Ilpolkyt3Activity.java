/*
 * Picks a label with labelFor before setting its layout; the ranking and label helpers each return
 * a fixed int or string.
 */
package junk1.dfeikb7.jtkcdskdgccjr25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ilpolkyt3Activity extends Activity {

    public static int rankValue(long gain, boolean offset, float target) {
        return (-879716309);
    }

    public static String readLabel() {
        return "ehgbjjw";
    }

    public static String labelFor(float amount) {
        // The amount is ignored, so 0.81916374f from onCreate and any other float both give this
        // string.
        return "jcf";
    }

    public static int rankWindow(long total, boolean score, float endpoint, long name) {
        return (-1178014222);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String menu = labelFor(0.81916374f);

        setContentView(R.layout.junk1_dfeikb7_jtkcdskdgccjr25_activity_ilpolkyt3);
    }

}
