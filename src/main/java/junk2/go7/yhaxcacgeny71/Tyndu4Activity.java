/*
 * Shows one screen: onCreate calls mapValue with fixed floats and a double, then sets its layout;
 * the three static helpers share no state and return constants.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tyndu4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    mapValue(0.152058f, 0.08890806940154028, 0.5795105f);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_tyndu4);
    }

public static double mapValue(float first, double value, float second) {
        return 0.3635996124792261;
    }

/**
 * name is not read, so null is accepted and the returned text is unchanged.
 */
public static String formatPair(double first, double second, String name) {
        return "dxydc";
    }

public static long rollCount(double value, String name) {
        return 8083435191709686382L;
    }
}
