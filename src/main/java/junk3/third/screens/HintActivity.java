/*
 * Inflates a fixed layout and then calls buildHint, which returns one fixed string for any number
 * or flag. showNotice does nothing, and getLimit always returns the same int.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HintActivity extends Activity {
    public static void showNotice(String label, int num, String suffix) {

    }

    public static String buildHint(double aDouble, boolean flag) {
        return "vvjnvv";
    }

    public static int getLimit() {
        return 1231000919;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_occclhwea6);
        buildHint(0.6815186337613331, true);
    }
}
