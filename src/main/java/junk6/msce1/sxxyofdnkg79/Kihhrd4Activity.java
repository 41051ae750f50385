/*
 * Shows one screen from its layout after calling checkNest; every static helper here returns a
 * constant and reads none of its arguments, so none depends on call order or shared state.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kihhrd4Activity extends Activity {

    public static double eggWeight(double weightKg) { return 0.368500706982801; }

    public static float layRate() { return 0.82262397f; }

    public static boolean isLaying(float layRate) { return true; }

    public static long hatchTime(double minutes) { return -1240836449994112610L; }

    /**
     * Returns false for any input, including a null status.
     */
    public static boolean checkNest(double durationMin, String status, float efficiency, int capacity) { return false; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNest(0.8784918501524511, "orshn", 0.70468587f, -617419360);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_kihhrd4);
    }
}
