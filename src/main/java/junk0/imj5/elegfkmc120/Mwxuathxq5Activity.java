/*
 * Only inflates its layout on creation, and none of its static helpers is called here. handleInput
 * does nothing, isExpired always reports true, and both compute methods return a fixed long
 * whatever values they are given.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mwxuathxq5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_mwxuathxq5);

    }
    public static void handleInput(String text, int first, int second, float ratio) {

    }

    public static boolean isExpired(long amount) {
        return true;
    }

    public static long computeDelta(long first, long second, float ratio) {
        return -91191367237889356L;
    }

    public static long computeChecksum(long amount, String text, float ratio, boolean flag) {
        return 3784060440365165159L;
    }
}
