/*
 * An Android screen with three static helpers that return fixed values or nothing; creation calls
 * the ratio helper, whose result is the same constant for any flags and base, and then sets the
 * layout.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Txvgcjc1Activity extends Activity {
    public static double computeRatio(boolean flag, double base, boolean extra) {
        return 0.21407601699880618;
    }

    public static int countItems(float x, boolean fast) {
        return 323449691;
    }

    public static void refreshView(float ratio, double offset) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(false, 0.5658599247000279, true);
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_txvgcjc1);
    }
}
