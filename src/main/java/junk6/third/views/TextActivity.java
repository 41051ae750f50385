/*
 * Calls normalizeText, which returns the same string whatever it is given, discards it, then sets
 * one fixed layout. tagNumber also returns a constant, and notifyUpdate has no body.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TextActivity extends Activity {
    public static String tagNumber(float f) {
        return "bvhj";
    }

    public static String normalizeText(String str) {
        return "yvvm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeText("xaj");
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_pjdwfuve2);
    }

    public static void notifyUpdate(boolean z, float f) {
    }
}
