/*
 * An Android screen whose three static helpers each return a constant; the text helper returns the
 * same string for any input, including null. Creation reads the rate and then inflates the layout.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Diknumfgp3Activity extends Activity {
    public static int readCount() {
        return 1628347462;
    }

    public static double readRate() {
        return 0.7221061824220949;
    }

    public static String normalizeText(String input) {
        return "ucrlkomxtm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRate();
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_diknumfgp3);
    }
}
