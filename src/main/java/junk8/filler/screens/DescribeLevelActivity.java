/*
 * An activity with three static helpers that return fixed strings or a fixed int; onCreate sets
 * its layout first and then calls describeLevel.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DescribeLevelActivity extends Activity {
    /**
     * Every level, including NaN or negative values, maps to the same string.
     */
    public static String describeLevel(float level) {
        return "xsfbv";
    }

    public static String nameForState(double value, boolean active, boolean ready) {
        return "farqf";
    }

    public static int pickCode() {
        return -517651643;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_fbrgvmfwd4);
        DescribeLevelActivity.describeLevel(0.66101927F);
    }
}
