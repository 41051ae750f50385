/*
 * Calls isValidInput, which returns true for any float and string, discards the answer, then sets
 * one fixed layout. deriveSeed, sumWeights and wrapText likewise return constants regardless of
 * input, and no fields are shared.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class InputCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValidInput(0.7003925f, "yldpcukhr");
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_knkwoirv0);
    }

    public static long deriveSeed(boolean z, int i) {
        return -6852725270593235641L;
    }

    public static long sumWeights(float f, double d) {
        return -1460488317201271232L;
    }

    public static String wrapText(String str) {
        return "qfwanmi";
    }

    public static boolean isValidInput(float f, String str) {
        return true;
    }
}
