/*
 * An Android screen that only inflates its layout on creation; its four static helpers return
 * constants, and none of them is called here. The label trimmer returns one fixed string for any
 * input.
 */
package junk8.ogcn0.ldaguraxt124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kocwuugsx1Activity extends Activity {
    public static String trimLabel(String s) {
        return "olxtoev";
    }

    public static int roundValue(float x) {
        return 202905744;
    }

    public static float readRatio() {
        return 0.021819115f;
    }

    public static boolean isConnected() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ogcn0_ldaguraxt124_activity_kocwuugsx1);
    }
}
