/*
 * Inflates a fixed layout when created. logMessage has an empty body, buildMessage returns one
 * fixed string for any text or flags, and getOffset always returns the same float.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MessageActivity extends Activity {
    public static void logMessage(String message) {

    }

    public static String buildMessage(String text, boolean flag, int num, boolean urgent) {
        return "pgeopqlp";
    }

    public static float getOffset() {
        return 0.90569484f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_lfhemr9_oburjsbdk53_activity_falncx3);
    }
}
