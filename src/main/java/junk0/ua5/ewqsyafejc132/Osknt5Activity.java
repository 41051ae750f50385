/*
 * Android screen that sets its layout and then calls generateId with a fixed int, discarding the
 * id. The four static helpers return constants and keep no state between calls.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Osknt5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_osknt5);
        generateId(-1473096910);
    }
    public static long generateId(int tt){ return 7619991650236147591L; }
    public static String describeItem(int topnRatio, String days, boolean obscure, float mouseMoveDistance){ return "fippsmyoy"; }
    public static boolean canSkip(float scheme, long toMs){ return true; }
    /**
     * Takes no input and always reports false.
     */
    public static boolean isEmpty(){ return false; }
}
