/*
 * An Android screen with two static helpers that return fixed values whatever their arguments;
 * creation calls the tag builder, discards its string, and then sets the layout.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cqvogsk6Activity extends Activity {
    public static boolean isEnabled(float value, boolean flag, int count, int min) {
        return false;
    }

    public static String buildTag(int first, float scale, float ratio) {
        return "yabhdcgq";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(-250048761, 0.16420257f, 0.72048765f);
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_cqvogsk6);
    }
}
