/*
 * Activity that sets one layout on creation; lastOpenedTime returns the same long on each call and
 * reads no stored time.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OpenTimeActivity extends Activity {
    public static long lastOpenedTime() {
        return -3384682222211550921L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastOpenedTime();

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_tklrd0);
    }
}
