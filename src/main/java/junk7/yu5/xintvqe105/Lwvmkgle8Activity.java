/*
 * Shows one screen, calling toggleMode first; toggleMode has an empty body, so the false argument
 * changes no mode or other state.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lwvmkgle8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleMode(false);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_lwvmkgle8);
    }

    public static void toggleMode(boolean enabled) { }
}
