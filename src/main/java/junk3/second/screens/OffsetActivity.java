/*
 * Calls computeOffset and then inflates a fixed layout. computeOffset ignores label and delay, and
 * both it and getBaseline return constant floats, so the call affects nothing the screen shows.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OffsetActivity extends Activity {
    public static float getBaseline() {
        return 0.33009857f;
    }

    public static float computeOffset(String label, long delay) {
        return 0.5295904f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset("smrwckhdkb", -362126082481540493l);
        setContentView(R.layout.junk3_lfhemr9_oburjsbdk53_activity_tkain2);
    }
}
