/*
 * An Android screen whose creation samples a constant from a static helper, drops it, and inflates
 * its layout; the title helper also returns a fixed string whatever ratio is passed.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xwkvifcnr4Activity extends Activity {
    public static String makeTitle(double ratio) {
        return "nlwhh";
    }

    public static double sampleNoise() {
        return 0.9012312728900844;
    }

    public static void saveDraft(boolean flag, String filePath) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleNoise();
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_xwkvifcnr4);
    }
}
