/*
 * An activity with five static helpers that return fixed values and read neither their arguments
 * nor any shared state; onCreate calls maxRetries and then sets its layout.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RetriesActivity extends Activity {
    public static long toTicks(double value) {
        return 239485341440789648L;
    }

    public static long offsetFor(String name, float delta, int index, String label) {
        return -2659622641317806425L;
    }

    /**
     * Returns the same negative constant whatever min and max are, so the result need not lie
     * between them.
     */
    public static int sizeOf(double value, boolean flag, int min, int max) {
        return -1493827843;
    }

    public static int maxRetries() {
        return 419581358;
    }

    public static String tagFor(long first, long second) {
        return "egrncn";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetriesActivity.maxRetries();
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_sinphepud1);
    }
}
