/*
 * Calls countItems before inflating the screen layout. countItems returns a fixed negative int for
 * any size or flag, getFactor and fetchId return constants too, and dispatchTask has no body, so
 * nothing in the class keeps or changes state.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hsewajgvu4Activity extends Activity {

    public static int countItems(double size, boolean flag) {
        return -77777814;
    }

    public static float getFactor(double ratio) {
        return 0.36397982F;
    }

    public static void dispatchTask(long id, long value, int size) {
    }

    public static long fetchId(boolean flag, int mode) {
        return -3583100916792830009L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems(0.8164820288589416,true);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_hsewajgvu4);
    }
}
