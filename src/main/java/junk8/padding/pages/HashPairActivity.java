/*
 * Shows one layout screen after calling hashPair, a static helper that returns one fixed int.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class HashPairActivity extends Activity {
    /**
     * Swapping or changing the two longs leaves the result unchanged.
     */
    public static int hashPair(long first, long second) {
        return -991761290;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashPairActivity.hashPair(-1521858918883377469L, 7456511471175117907L);
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_bywjv0);
    }
}
