package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xoejmqpq1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timestampFor("kwan", 0.8745702999288054, false);

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_xoejmqpq1);

    }

    /**
     * Does not read the clock; returns one fixed long for any input.
     */
    public static long timestampFor(String data, double input, boolean shouldRun) {
        return 239692411610095215L;
    }

}
