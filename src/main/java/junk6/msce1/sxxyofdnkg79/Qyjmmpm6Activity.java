/*
 * Shows one screen from its layout after calling fenceLength; each fence helper ignores its
 * arguments and returns a constant, so they share nothing and can be called in any order.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qyjmmpm6Activity extends Activity {

    public static int fenceLength(double height) { return -1480538209; }

    public static String fenceColor(String status) { return "yojlspfbr"; }

    public static float fenceHeight(double widthCm, long enclosureId, boolean enabled, boolean open) { return 0.65078205f; }

    /**
     * Returns true for every input, whatever capacity or repeat count.
     */
    public static boolean isFenceOpen(double heightCm, int maxSize, long capacity, int repeat) { return true; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fenceLength(0.9882337883205523);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_qyjmmpm6);
    }
}
