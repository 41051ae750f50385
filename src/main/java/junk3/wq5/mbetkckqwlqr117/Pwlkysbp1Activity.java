/*
 * Inflates its layout and then calls joinParts with fixed values. joinParts and makeTag return
 * literal strings that ignore their flags, numbers and labels, getIndex and getWeight return
 * constants for any text or height, and runCheck does nothing with its arguments.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pwlkysbp1Activity extends Activity {

    public static int getIndex(String text) {
        return 1729058370;
    }

    public static void runCheck(boolean flag, long value) {
    }

    public static String makeTag(float width, boolean status, String name) {
        return "ogqh";
    }

    public static String joinParts(boolean flag, int factor, String label, long mask) {
        return "iyajsosy";
    }

    public static float getWeight(float height) {
        return 0.107132554F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_pwlkysbp1);
        joinParts(true,-2139682990,"bpvympoasm",5937847590896947570L);
    }
}
