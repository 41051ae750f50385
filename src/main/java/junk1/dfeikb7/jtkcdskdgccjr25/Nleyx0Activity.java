/*
 * Describes a state via describeState, then inflates its layout; that helper returns the same
 * string for any offset and flag.
 */
package junk1.dfeikb7.jtkcdskdgccjr25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nleyx0Activity extends Activity {

    public static String describeState(float offset, boolean flag) {
        return "jmwgkyonks";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String menu = describeState(0.35568762f, true);

        setContentView(R.layout.junk1_dfeikb7_jtkcdskdgccjr25_activity_nleyx0);
    }

}
