/*
 * Calls gainFactor with a flag and a long mask before setting its layout. gainFactor, countFor and
 * captionFor each return a fixed value. So countFor gives the same negative int even for a size of
 * zero.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Udtpnsa6Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gainFactor(true, 5881550533353175587L);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_udtpnsa6);
    }


    public static double gainFactor(boolean flag, long mask) {
        return 0.11485419247211215;
    }


    public static int countFor(float size) {
        return -1311429529;
    }


    public static String captionFor(long scale, float gain) {
        return "wbfsqevcnm";
    }
}
