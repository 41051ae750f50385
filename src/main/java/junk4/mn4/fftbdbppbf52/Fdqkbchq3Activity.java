/*
 * onCreate calls getOccupancy and discards the double before inflating the layout. recordVisit has
 * an empty body, so no visit is stored, and the other helpers return constants.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdqkbchq3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOccupancy(1280518256);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_fdqkbchq3);
    }

    public static double getAverage(double inflation, String process) {
        return 0.9408858296921371;
    }

    /**
     * False for all inputs, so no level or requested amount ever reports full.
     */
    public static boolean isFull(float level, boolean flag, long requested, boolean debug) {
        return false;
    }

    /**
     * code is ignored and nothing is recorded.
     */
    public static void recordVisit(int code) {}

    public static double getOccupancy(int code) {
        return 0.2721753801401715;
    }
}
