/*
 * Calls getHeading and then sets the activity's layout. The helpers return constants or do
 * nothing, whatever flag or numbers they receive, so calling them in any order gives the same
 * results.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Euteuobqu4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHeading();

        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_euteuobqu4);

    }
    public static int adjustLevel(int count, double value) {
        return -572246336;
    }

    public static String getHeading() {
        return "ljsh";
    }

    public static void applyVisibility(boolean flag) {

    }

    public static int getCount() {
        return 720841276;
    }

    public static String getName() {
        return "kbeqtlmuv";
    }
}
