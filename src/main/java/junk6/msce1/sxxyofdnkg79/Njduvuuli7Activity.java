/*
 * Shows one screen from its layout after calling logFarm, whose body is empty, so the ok flag and
 * level string passed in have no effect.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Njduvuuli7Activity extends Activity {

    public static void logFarm(boolean ok, String lvl) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logFarm(true, "iaj");
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_njduvuuli7);
    }
}
