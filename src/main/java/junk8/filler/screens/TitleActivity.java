/*
 * An activity with five static helpers: two empty void methods and three that return fixed values.
 * onCreate calls defaultTitle before setting its layout.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TitleActivity extends Activity {
    public static void notifyUser(String message, double value, float ratio) {

    }

    public static void resetCounters(int first, int second) {

    }

    /**
     * Returns false for every value and count, so isReady never reports ready.
     */
    public static boolean isReady(double value, int count) {
        return false;
    }

    public static String defaultTitle() {
        return "jgifljrk";
    }

    public static int codeOf(long stamp) {
        return -572848266;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleActivity.defaultTitle();
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_wcdwhik3);
    }
}
