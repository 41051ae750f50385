/*
 * Calls logEntry and then inflates a fixed layout when created. logEntry has an empty body, so
 * nothing is recorded, and getCapacity and computeAverage return constants without reading their
 * limits or bounds.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EntryActivity extends Activity {
    public static void logEntry(String label, float weight, String suffix) {

    }

    public static int getCapacity(String prefix, int limit, long weight) {
        return -72598146;
    }

    public static float computeAverage(double min, double delta, double max) {
        return 0.3050509f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEntry("rhkaffjeh", 0.8179588f, "jindalghsx");
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_wmsvdipop1);
    }
}
