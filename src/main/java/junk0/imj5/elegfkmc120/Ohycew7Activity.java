/*
 * Calls initDefaults and then inflates the layout. initDefaults has an empty body, so nothing is
 * set up before setContentView, and the other static helpers return literals independent of their
 * arguments.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ohycew7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDefaults();


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_ohycew7);

    }
    public static int computePriority(double value, int count, String text, double otherValue) {
        return -713101225;
    }

    public static String getSummary(boolean flag, boolean otherFlag, String text) {
        return "cycmqa";
    }

    public static int computeOffsetValue(float ratio, String text, long amount) {
        return -347746956;
    }

    /**
     * Returns the same negative int for every ratio.
     */
    public static int computeMargin(float ratio) {
        return -1034921230;
    }

    public static void initDefaults() {

    }
}
