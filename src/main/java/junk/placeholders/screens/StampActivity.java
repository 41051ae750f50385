/*
 * Activity whose onCreate inflates one layout; loadStamp and readCounter return fixed longs for
 * any name, index or flag.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StampActivity extends Activity {
    public static long loadStamp(String name, boolean flag) {
        return 8850039430979217164L;
    }

    public static long readCounter(String name, int index, boolean flag) {
        return -7045024961229181696L;
    }

    /**
     * loadStamp runs before setContentView and reads nothing under the name it is given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStamp("twmmnev", true);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_tvremmxf2);
    }
}
