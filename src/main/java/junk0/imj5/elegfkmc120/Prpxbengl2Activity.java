/*
 * Calls prepareData before inflating the layout, but prepareData is empty and so prepares nothing
 * for the view. The remaining helpers return fixed values, and isInRange reports false for any
 * bounds and count.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prpxbengl2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareData();


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_prpxbengl2);

    }
    public static int computeBase(double value) {
        return -772717244;
    }

    public static void prepareData() {

    }

    public static int computeLevel(double value, boolean flag, String text, float ratio) {
        return -1996717851;
    }

    public static boolean isInRange(double value, double otherValue, int count) {
        return false;
    }

    public static float getRatio() {
        return 0.4070084F;
    }
}
