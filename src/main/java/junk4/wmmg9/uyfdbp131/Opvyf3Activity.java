/*
 * Displays one layout: onCreate calls computeCode before inflating it. computeLevel and
 * computeCode return fixed numbers for any input, and notifyListener has an empty body. The class
 * declares no fields, so nothing carries over between calls.
 */
package junk4.wmmg9.uyfdbp131;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opvyf3Activity extends Activity {

    public static float computeLevel(float f, int i, long j, int i2) {
        return 0.445337F;
    }

    public static void notifyListener(String str, double d) {
    }

    public static int computeCode(int i, String str, float f) {
        return 1066961006;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCode(
            1870855270,
            ("vjnr"),
            0.895643F);
        setContentView(R.layout.junk4_wmmg9_uyfdbp131_activity_opvyf3);
    }
}
