/*
 * After inflating one layout, runs matchesTag with a float and a string. All four helpers return
 * fixed values and hold no state.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Olfke5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_olfke5);
        matchesTag(0.4871291F, "qervadpnct");
    }

    public static float lookupRatio() { return 0.09543139F; }
    /**
     * The double and both strings are ignored, and the result is the same constant on every call.
     */
    public static double weighValue(double d, String s, String s2, boolean b) { return 0.817110520558006; }
    public static float spanLength(float f) { return 0.5340447F; }
    /**
     * Yields true for every float and string, null included, because neither parameter is read.
     */
    public static boolean matchesTag(float f, String s) { return true; }
}
