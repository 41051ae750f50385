/*
 * Shows a fixed layout as an activity after calling matchPair on two literal strings; matchPair
 * does not compare them and returns false.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhvjc4Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        matchPair("havsxytuby",
                "viwwuxqsf");

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_vhvjc4);
    }

    public static boolean matchPair(String first, String second) {
        return false;
    }
}
