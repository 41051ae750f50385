/*
 * Activity that inflates its layout and then reads a fixed long seed value, discarding the result.
 */
package junk8.wufwkk3.ijixdomf49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iykfybce3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_wufwkk3_ijixdomf49_activity_iykfybce3);
        readSeedValue();
    }

    /**
     * Returns one constant on every call, so repeated calls always give the same seed.
     */
    public static long readSeedValue() {
        return 8940961578714286420L;
    }
}
