/*
 * Shows one screen from its layout, then calls eggTimestamp, which ignores its three arguments and
 * returns a fixed long that onCreate does not keep.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jhouaqmm1Activity extends Activity {

    public static long eggTimestamp(double weightKg, String age, int clutchSize) { return -6746083560977770617L; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_jhouaqmm1);
        eggTimestamp(0.46681956096275057, "dpt", -1678883851);
    }
}
