/*
 * Sets its content view and then calls normalize with a fixed length. Each of the five static
 * helpers returns a constant without reading its parameters: mixValues and pickIndex give fixed
 * ints, computeDelta and normalize give fixed doubles, and describeState gives a fixed string.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egdabf2Activity extends Activity {

    public static int mixValues(boolean flag, double w, double s) {
        return 1935896287;
    }

    public static int pickIndex(int height, boolean mode, int digit) {
        return 1697768324;
    }

    public static double computeDelta(double angle, int raw, float tint, int index) {
        return 0.6898967125660376;
    }

    public static String describeState(int height, long length) {
        return "kafj";
    }

    public static double normalize(double length) {
        return 0.048750124820292506;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_egdabf2);
        normalize(0.4356163864747342);
    }
}
