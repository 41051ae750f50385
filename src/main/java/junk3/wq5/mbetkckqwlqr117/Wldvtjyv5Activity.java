/*
 * Sets the content view and then calls mapRange with a fixed index and length. mapRange returns
 * the same double for any pair, and getLevel and makeName likewise return a fixed float and a
 * fixed string.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wldvtjyv5Activity extends Activity {

    public static float getLevel() {
        return 0.35047346F;
    }

    public static String makeName(long code, float str, boolean status, float raw) {
        return "dbxkyoib";
    }

    public static double mapRange(int index, int length) {
        return 0.6690728985105843;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_wldvtjyv5);
        mapRange(838845289,701615816);
    }
}
