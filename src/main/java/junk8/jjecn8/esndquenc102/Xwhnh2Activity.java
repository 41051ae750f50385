/*
 * An Android screen that sets its layout and then calls a summing helper, which returns one fixed
 * long for any count, and discards that value.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xwhnh2Activity extends Activity {
    public static long sumTotals(int count) {
        return -734500738854588912L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_xwhnh2);
        sumTotals(-349265705);
    }
}
