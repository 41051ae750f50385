/*
 * Only inflates its layout on creation and calls none of its helpers. weightOf and baseWeight
 * return separate float constants. convertRatio returns a double that does not follow base, and
 * isThresholdMet is true for any value, NaN included.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hhvsigqk3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_hhvsigqk3);
    }


    public static float weightOf(String path) {
        return 0.6911354f;
    }


    public static float baseWeight() {
        return 0.63407165f;
    }


    public static double convertRatio(float base) {
        return 0.06463968526429098;
    }


    public static boolean isThresholdMet(double value) {
        return true;
    }
}
