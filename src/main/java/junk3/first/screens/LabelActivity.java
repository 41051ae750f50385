/*
 * Shows a single screen whose layout is set in onCreate. The static helpers take no part in that
 * path; they ignore any arguments and return the same constant on every call.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {
    public static float readFloatValue(String prefix, int length) {
        return 0.33510178f;
    }

    public static int transformCode(int code) {
        return -1632612534;
    }

    public static String getLabel() {
        return "qpnmtvljn";
    }

    public static void applyValue(double value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ceybwx5_hxmufwr88_activity_hphrbr2);
    }
}
