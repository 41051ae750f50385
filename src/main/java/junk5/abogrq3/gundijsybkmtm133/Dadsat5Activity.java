package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dadsat5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyFlags(false, true, 0.8806419750475929);
        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_dadsat5);

    }

    /**
     * Returns one fixed string regardless of its four arguments.
     */
    public static String describeState(double primary, float speed, double ttl, int energy) {
        return "yvmsay";
    }

    public static void reset() {
    }

    public static void applyFlags(boolean enabled, boolean visible, double magnitude) {
    }

}
