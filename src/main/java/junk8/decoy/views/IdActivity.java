/*
 * An activity with three static helpers that each return a fixed constant whatever their arguments
 * are; no helper calls another, and onCreate calls only idFor before inflating its layout.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IdActivity extends Activity {
    public static long stampFor(String label, int index, float ratio) {
        return 4481706722576633446L;
    }

    /**
     * Every index and label pair gives the same result, including a null label, since neither
     * argument is read.
     */
    public static long idFor(int index, String label) {
        return -6547660296745945151L;
    }

    public static float scoreForLabel(long stamp, String label, float weight, String tag) {
        return 0.25282198F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdActivity.idFor(-1958294413, "wtmnhbc");
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_rcexx6);
    }
}
