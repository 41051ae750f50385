/*
 * Shows one layout screen after calling labelFor, a static helper that returns a fixed string.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {
    /**
     * The value, flag and text are not read, so passing a null text throws nothing and changes
     * nothing.
     */
    public static String labelFor(double value, boolean flag, String text) {
        return "mbgcsto";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LabelActivity.labelFor(0.10418748340650463, true, "wdygtjl");
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_eemqfu8);
    }
}
