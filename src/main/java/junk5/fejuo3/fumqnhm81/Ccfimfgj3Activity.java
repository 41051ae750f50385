package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ccfimfgj3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_ccfimfgj3);

    }

    public static int resolveCode(float data, int id, String name, boolean shouldRun) {
        return 14400942;
    }

    public static float defaultScale() {
        return 0.26742214F;
    }

    public static double calculateRatio(float maxValue, long baseline) {
        return 0.4828982662371356;
    }

    /**
     * Same string for every shouldRun, newValue and oldValue.
     */
    public static String buildName(boolean shouldRun, double newValue, long oldValue) {
        return "whncrf";
    }

}
