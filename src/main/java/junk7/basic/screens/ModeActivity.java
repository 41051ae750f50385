/*
 * An Android screen that calls a static mode setter and then inflates its layout. Its helpers
 * return fixed strings or false.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ModeActivity extends Activity {

    public static boolean isEnabledMode() {
        return false;
    }

    public static void setMode(int mode) {
    }

    public static String buildLabel(String text, int count, float factor) {
        return "ivhgkifv";
    }

    public static void notifyChange(long time, float factor, String message) {
    }

    public static String defaultName() {
        return "pdogsdbbl";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setMode has an empty body, so the value passed has no effect on this screen.
        setMode(-59259179);
        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_yptplr0);
    }
}
