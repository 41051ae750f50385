/*
 * An Android screen that inflates one layout on creation after calling a static parser. Every
 * static helper here returns a fixed constant whatever it is given.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LevelActivity extends Activity {

    public static float fetchOffset() {
        return 0.16045058f;
    }

    public static int combineCodes(int first, int second, boolean flag, int third) {
        return 1397195159;
    }

    public static double parseLevel(String text) {
        return 0.32150272400185276d;
    }

    public static int hashLabel(String label, long seed) {
        return -523711268;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // parseLevel returns the same double for any text and touches no state, so this call does
        // not change the layout that is shown.
        parseLevel("tyjodq");
        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_oyeyppq1);
    }
}
