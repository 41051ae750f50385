/*
 * Shows one screen from its layout after calling barnCapacity; the helpers return fixed values and
 * hold no shared state, so barnSeed's result does not feed barnCapacity.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qvclbo0Activity extends Activity {

    /**
     * Returns the same int whatever seed, flags or rate are passed.
     */
    public static int barnCapacity(long seed, boolean enabled, boolean vis, double rateMs) { return -481089273; }

    public static long barnSeed() { return 5001214911306333959L; }

    public static void stockBarn(float amount) { }

    public static float barnRating(String title, String msg, String label) { return 0.49729645f; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barnCapacity(8604340552028795872L, false, true, 0.6837191006998167);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_qvclbo0);
    }
}
