/*
 * Creates a screen from a fixed layout after calling getCounter, which returns the same negative
 * int each time. formatName likewise returns one fixed string whatever its arguments.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CounterActivity extends Activity {
    public static String formatName(boolean truth, long id) {
        return "gmwpipa";
    }

    public static int getCounter() {
        return -277126476;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCounter();
        setContentView(R.layout.junk3_lfhemr9_oburjsbdk53_activity_ddxos4);
    }
}
