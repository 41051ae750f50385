/*
 * Shows one screen: onCreate calls intForTextFlag and discards its fixed int before inflating the
 * layout. doubleValue and applyNumbers are not called here; the first returns a constant and the
 * second does nothing.
 */
package junk4.vdloc8.yjaqsdyndle61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gxeeob4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intForTextFlag("fuc", false, 0.6513105916223841);
        setContentView(R.layout.junk4_vdloc8_yjaqsdyndle61_activity_gxeeob4);
    }

    public static double doubleValue() {
        return 0.3681684530421021;
    }

    public static void applyNumbers(float first, double second, int third, int fourth) {
    }
    public static int intForTextFlag(String first, boolean second, double third) {
        return 1767585514;
    }

}
