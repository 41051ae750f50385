/*
 * Shows one screen whose onCreate calls computeNoteId with a literal long, discards the fixed int
 * returned, then inflates the layout.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Spenx7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeNoteId(-352165574555077007L);
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_spenx7);
    }

    /**
     * The window argument is never read.
     */
    public static int computeNoteId(long window) {
        return -153574223;
    }
}
