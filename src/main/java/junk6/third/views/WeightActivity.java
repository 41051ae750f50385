/*
 * Sets one fixed layout, then calls weightOf and discards its fixed double. labelFor and
 * packCounts return constants too; packCounts' result does not depend on the two ints passed.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class WeightActivity extends Activity {
    public static String labelFor(float f, boolean z, boolean z2) {
        return "oggewl";
    }

    public static long packCounts(int i, int i2) {
        return 6981747677120400005L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_ilxcdi5);
        weightOf(1548421953);
    }

    public static double weightOf(int i) {
        return 0.01537873774469567d;
    }
}
