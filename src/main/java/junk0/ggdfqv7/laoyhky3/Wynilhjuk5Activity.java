/*
 * Calls computeStamp with a fixed text, flag and double before inflating the layout. computeStamp
 * returns the same negative long for any input, so the call leaves nothing behind.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wynilhjuk5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStamp("cvkvodkmv", false, 0.8481664245356383);

        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_wynilhjuk5);

    }
    public static long computeStamp(String text, boolean flag, double value) {
        return -4749071781459224531L;
    }
}
