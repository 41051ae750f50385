/*
 * Shows one screen: onCreate calls titleText and then inflates its layout. The five static helpers
 * read no state and each returns a fixed string, int or boolean.
 */
package junk2.jh1.rhusifjlquftr41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bglgg4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    titleText();
        setContentView(R.layout.junk2_jh1_rhusifjlquftr41_activity_bglgg4);
    }

public static String titleText() {
        return "vvjdeogguh";
    }

public static int levelFor(boolean flag) {
        return 1552497184;
    }

/**
 * name and value are not read, so a null name is accepted.
 */
public static String nameFor(String name, double value) {
        return "ofvmoa";
    }

public static boolean hasExtra() {
        return false;
    }

public static String codeText() {
        return "pwxmb";
    }
}
