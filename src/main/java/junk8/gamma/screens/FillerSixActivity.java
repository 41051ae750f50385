/*
 * Activity that inflates its layout first and then calls checkValues with two ints, a flag and a
 * label; checkValues returns false for any input and labelFromValues one fixed string.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerSixActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_dfbiwx6);
        checkValues(-1611576789, false, 1338138967, "iqii");
    }
    public static String labelFromValues(float ratio, String label, float otherRatio) {
        return "lwadmtotkl";
    }
    public static boolean checkValues(int count, boolean flag, int otherCount, String label) {
        return false;
    }
}
