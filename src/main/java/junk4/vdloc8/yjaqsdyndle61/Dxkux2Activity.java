/*
 * Shows one screen by running the base onCreate and inflating the layout. The static helpers are
 * not called from onCreate.
 */
package junk4.vdloc8.yjaqsdyndle61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxkux2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_vdloc8_yjaqsdyndle61_activity_dxkux2);
    }

    /**
     * True for any string, null included, because the string is never read.
     */
    public static boolean checkText(String first) {
        return true;
    }

    public static boolean isReady() {
        return true;
    }
    public static void applyIntsFloat(int first, int second, float third) {
    }

}
