/*
 * Calls tagWith and ignores the constant string it returns before showing one fixed layout.
 * estimateRate returns a fixed float, clearBuffer and emitMetric have no bodies, and none of the
 * helpers reads its arguments.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MetricActivity extends Activity {
    public static String tagWith(float f, long j, float f2) {
        return "lqynm";
    }

    public static void clearBuffer(int i) {
    }

    public static void emitMetric(long j, int i, boolean z, int i2) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagWith(0.17111218f, 5150443780520414747L, 0.78597575f);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_hqqbrsc1);
    }

    public static float estimateRate(boolean z, String str, double d) {
        return 0.64043194f;
    }
}
