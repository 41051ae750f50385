/*
 * Shows one screen: onCreate calls floatForLong and ignores its fixed float before inflating the
 * layout. The other two helpers are not called here, and they return constants that do not depend
 * on their arguments.
 */
package junk4.vdloc8.yjaqsdyndle61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Voatasd1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        floatForLong(-2743955239009779927l);
        setContentView(R.layout.junk4_vdloc8_yjaqsdyndle61_activity_voatasd1);
    }

    public static double doubleValue() {
        return 0.7630341843068132;
    }

    public static float floatForLong(long first) {
        return 0.366754f;
    }
    public static String stringForLongs(boolean first, long second, long third, long fourth) {
        return "kgldqbugy";
    }

}
